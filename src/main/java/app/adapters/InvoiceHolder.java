/*
 * Holds a CashFundBinding and passes its root, cast to CardView, to the s1_2 constructor.
 */
package app.adapters;

import androidx.cardview.widget.CardView;

import app.ui2.CashFundBinding;

import k3.s1_2;

public final class InvoiceHolder extends s1_2 {
    public final CashFundBinding binding;

    public InvoiceHolder(CashFundBinding cashFundBinding) {
        super((CardView) cashFundBinding.root);
        this.binding = cashFundBinding;
    }
}
