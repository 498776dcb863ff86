/*
 * An item holder whose root is the binding's card and which keeps the SummaryCardBinding for later
 * binds.
 */
package app.adapters;

import base.ItemHolder;
import app.ui2.SummaryCardBinding;

public final class InvoiceItemHolder extends ItemHolder {
    public final SummaryCardBinding binding;

    public InvoiceItemHolder(SummaryCardBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
