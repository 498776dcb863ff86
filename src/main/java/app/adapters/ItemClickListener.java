/*
 * Forwards a tap to one of RecordAdapter's three stored callbacks, chosen by action, and passes it
 * the receipt captured at construction. RecordAdapter's receipt binding creates three of these per
 * row: the edit button uses 0, the delete button 1 and the whole card 2.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Receipt;

import app.ui.ReceiptItemClickHandler;

public final class ItemClickListener implements View.OnClickListener {
    // selects which of the adapter's three callbacks receives the receipt
    public final int action;
    public final RecordAdapter adapter;
    public final Receipt receipt;

    public ItemClickListener(RecordAdapter recordAdapter, Receipt receipt, int action) {
        this.action = action;
        this.adapter = recordAdapter;
        this.receipt = receipt;
    }

    @Override
    public final void onClick(View view) {
        // Each callback is cast to ReceiptItemClickHandler, which only succeeds for an adapter
        // built by its receipt constructor. Any action other than 0 or 1 goes to thirdAction.
        switch (this.action) {
            case 0:
                ((ReceiptItemClickHandler) this.adapter.firstAction).invoke(this.receipt);
                return;
            case 1:
                ((ReceiptItemClickHandler) this.adapter.secondAction).invoke(this.receipt);
                return;
            default:
                ((ReceiptItemClickHandler) this.adapter.thirdAction).invoke(this.receipt);
                return;
        }
    }
}
