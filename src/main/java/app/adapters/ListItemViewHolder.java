/*
 * Row holder built on an ExpandableCardBinding: the binding's card becomes the item view and the
 * binding stays available to binding code.
 */
package app.adapters;

import app.ui2.ExpandableCardBinding;

import app.recycler.InvoiceItemHolder;

public final class ListItemViewHolder extends InvoiceItemHolder {
    public final ExpandableCardBinding binding;

    public ListItemViewHolder(ExpandableCardBinding expandableCardBinding) {
        super(expandableCardBinding.card);
        this.binding = expandableCardBinding;
    }
}
