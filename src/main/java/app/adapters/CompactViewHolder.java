/*
 * Row holder that uses the binding's card as its item view and keeps the binding for the code that
 * fills the row.
 */
package app.adapters;

import app.ui2.CardActionsBinding;

import app.recycler.InvoiceItemHolder;

public final class CompactViewHolder extends InvoiceItemHolder {
    public final CardActionsBinding binding;

    public CompactViewHolder(CardActionsBinding cardActionsBinding) {
        super(cardActionsBinding.card);
        this.binding = cardActionsBinding;
    }
}
