/*
 * Wraps a CardItemBinding as an InvoiceItemHolder, passing its card to the superclass and keeping
 * the binding.
 */
package app.adapters;

import app.ui2.CardItemBinding;

public final class BasicViewHolder extends app.recycler.InvoiceItemHolder {
    public final CardItemBinding binding;

    public BasicViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.card);
        this.binding = cardItemBinding;
    }
}
