/*
 * Click listener that passes its stored category to a Function1 callback when the view is clicked.
 * The mode given at construction picks a branch in onClick, but every branch invokes the same
 * callback with the same category.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Category;

import kotlin.jvm.functions.Function1;

public final class CategoryClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Category category;
    public final int mode;

    public CategoryClickListener(Function1 callback, Category category, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.category);
                return;
            default:
                this.callback.invoke(this.category);
                return;
        }
    }
}
