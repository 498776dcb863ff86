package app.adapters;

import androidx.cardview.widget.CardView;

import app.forms.FormBinding;
import k3.s1_2;

/**
 * Uses the binding's root CardView as the item view.
 */
public final class CardViewHolder2 extends s1_2 {
    public final FormBinding binding;

    public CardViewHolder2(FormBinding formBinding) {
        super((CardView) formBinding.root);
        this.binding = formBinding;
    }
}
