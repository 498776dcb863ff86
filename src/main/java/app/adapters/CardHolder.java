/*
 * Wraps an EmptyViewBinding whose root must be a CardView as a list item holder, and keeps the
 * binding for later binds.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import base.ItemHolder;
import app.tasks.EmptyViewBinding;

public final class CardHolder extends ItemHolder {
    public final EmptyViewBinding binding;

    public CardHolder(EmptyViewBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
