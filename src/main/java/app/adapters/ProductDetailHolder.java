/*
 * Holds a CardActionsBinding and passes its card field, not a root, to the s1_2 constructor.
 */
package app.adapters;

import app.ui2.CardActionsBinding;

import k3.s1_2;

public final class ProductDetailHolder extends s1_2 {
    public final CardActionsBinding binding;

    public ProductDetailHolder(CardActionsBinding cardActionsBinding) {
        super(cardActionsBinding.card);
        this.binding = cardActionsBinding;
    }
}
