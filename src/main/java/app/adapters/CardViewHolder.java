/*
 * Row holder whose item view is the binding's card, cast to MaterialCardView, keeping the binding
 * for code that fills the row.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;

import app.ui2.CashFundBinding;

import app.recycler.InvoiceItemHolder;

public final class CardViewHolder extends InvoiceItemHolder {
    public final CashFundBinding binding;

    public CardViewHolder(CashFundBinding cashFundBinding) {
        super((MaterialCardView) cashFundBinding.card);
        this.binding = cashFundBinding;
    }
}
