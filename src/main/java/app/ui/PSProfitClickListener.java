/*
 * Handles clicks on PSProfitActivity by type. Type 0 opens the product picker for a result, type 1
 * edits the start date and any other type edits the end date, both through the activity's
 * showDatePicker.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.PSProfitActivity;
import ir.tortaren.savinhesab.ProductInventoryPickerActivity;

public final class PSProfitClickListener implements View.OnClickListener {
    public final int type;
    public final PSProfitActivity activity;

    public PSProfitClickListener(PSProfitActivity pSProfitActivity, int i) {
        this.type = i;
        this.activity = pSProfitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PSProfitActivity pSProfitActivity = this.activity;
        switch (i) {
            case 0:
                // is_purchase is set to false. The request code is the activity's
                // productPickerRequestCode, so the picker's result can be told apart by that code.
                Intent intent = new Intent(pSProfitActivity, (Class<?>) ProductInventoryPickerActivity.class);
                intent.putExtra("is_purchase", false);
                pSProfitActivity.startActivityForResult(intent, pSProfitActivity.productPickerRequestCode);
                return;
            case 1:
                // fromDate is paired with PSProfitSelectListener type 1, and toDate with type 0.
                // Keep these pairs together when changing either date.
                pSProfitActivity.showDatePicker(pSProfitActivity.fromDate, new PSProfitSelectListener(pSProfitActivity, 1));
                return;
            default:
                pSProfitActivity.showDatePicker(pSProfitActivity.toDate, new PSProfitSelectListener(pSProfitActivity, 0));
                return;
        }
    }
}
