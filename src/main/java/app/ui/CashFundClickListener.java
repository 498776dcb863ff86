/*
 * Routes clicks on the cash fund screen by kind. Kind 0 launches a CashFundCoroutine in the
 * activity's lifecycle scope, and kinds 1 and above open the transaction dialog with one of two
 * type labels.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import ir.tortaren.savinhesab.CashFundActivity;

import scopes.BuildersKt;

public final class CashFundClickListener implements View.OnClickListener {
    public final int kind;
    public final CashFundActivity activity;

    public CashFundClickListener(CashFundActivity cashFundActivity, int i) {
        this.kind = i;
        this.activity = cashFundActivity;
    }

    @Override
    public final void onClick(View view) {
        CashFundActivity cashFundActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The lifecycle scope cancels the job when the activity is destroyed. Mask 3 marks
                // both null arguments as defaulted; SaleReturnClickHandler passes mask 2 because
                // it supplies a dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cashFundActivity), null, null, new CashFundCoroutine(cashFundActivity, null, 1), 3);
                break;
            case 1:
                cashFundActivity.showTransactionDialog("ورودی");
                break;
            default:
                // Every kind other than 0 and 1 lands here, so an unexpected kind opens the second
                // transaction type instead of failing.
                cashFundActivity.showTransactionDialog("خروجی");
                break;
        }
    }
}
