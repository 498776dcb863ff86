/*
 * Holds a FormBinding for an ItemHolder and hands its root to the superclass as a CardView. A root
 * of any other type fails the cast.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import app.binding.FormBinding;
import base.ItemHolder;

public final class CardViewHolder2 extends ItemHolder {
    public final FormBinding binding;

    public CardViewHolder2(FormBinding formBinding) {
        super((CardView) formBinding.root);
        this.binding = formBinding;
    }
}
