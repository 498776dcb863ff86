/*
 * Row holder built on an ExpandableCardBinding: its card becomes the item view and the binding is
 * kept for filling the row.
 */
package app.adapters;

import app.ui2.ExpandableCardBinding;

import app.recycler.InvoiceItemHolder;

public final class SummaryViewHolder extends InvoiceItemHolder {
    public final ExpandableCardBinding binding;

    public SummaryViewHolder(ExpandableCardBinding expandableCardBinding) {
        super(expandableCardBinding.card);
        this.binding = expandableCardBinding;
    }
}
