/*
 * Row holder that uses the binding's card, cast to MaterialCardView, as its item view and keeps
 * both the binding and a RecordAdapter reference.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;

import app.ui2.CashFundBinding;

import app.recycler.InvoiceItemHolder;

public final class PickerViewHolder extends InvoiceItemHolder {
    public final CashFundBinding binding;
    public final RecordAdapter adapter;

    public PickerViewHolder(RecordAdapter recordAdapter, CashFundBinding binding) {
        super((MaterialCardView) binding.card);
        this.adapter = recordAdapter;
        this.binding = binding;
    }
}
