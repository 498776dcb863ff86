/*
 * An item holder for an EmptyViewBinding whose root must be a LinearLayout; the cast throws for
 * any other root type.
 */
package app.adapters;

import android.widget.LinearLayout;

import base.ItemHolder;
import app.tasks.EmptyViewBinding;

public final class LinearLayoutHolder extends ItemHolder {
    public final EmptyViewBinding binding;

    public LinearLayoutHolder(EmptyViewBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
