/*
 * Holds a CardItemBinding and uses its card as the item view; EntityAdapter creates and fills it
 * for supplier rows.
 */
package app.adapters;

import app.ui2.CardItemBinding;

import app.recycler.InvoiceItemHolder;

public final class PickerItemViewHolder extends InvoiceItemHolder {
    public final CardItemBinding binding;

    public PickerItemViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.card);
        this.binding = cardItemBinding;
    }
}
