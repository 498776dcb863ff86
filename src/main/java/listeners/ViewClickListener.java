package listeners;

import android.view.View;

import ir.tortaren.savinhesab.SaleInvoicesFragment;

/**
 * Click listener whose kind says what it does; kind 24 retries loading the sale invoices.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 24) {
            ((SaleInvoicesFragment) target).loadInvoices();
        }
    }
}
