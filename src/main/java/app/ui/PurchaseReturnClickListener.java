/*
 * Click handler for PurchaseReturnActivity. Kind 0 finishes the activity. Other kinds set up a j_2
 * from ir.hamsaa.persiandatepicker with fixed labels, the activity's selectedDate and the
 * primary_green colour. The j_2 also gets a PurchaseReturnActionHandler of kind 1 wrapped in a
 * TaggedHolder, and b() is then called on it.
 */
package app.ui;

import android.view.View;

import holder.TaggedHolder;
import ir.tortaren.savinhesab.PurchaseReturnActivity;
import ir.tortaren.savinhesab.R;

public final class PurchaseReturnClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseReturnActivity activity;

    public PurchaseReturnClickListener(PurchaseReturnActivity purchaseReturnActivity, int i10) {
        this.kind = i10;
        this.activity = purchaseReturnActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseReturnActivity purchaseReturnActivity = this.activity;
        switch (this.kind) {
            case 0:
                purchaseReturnActivity.finish();
                break;
            default:
                // This handler, of kind 1, is later wrapped in TaggedHolder 22 and stored in the
                // picker's c field.
                PurchaseReturnActionHandler dateSelectionHandler = new PurchaseReturnActionHandler(purchaseReturnActivity, 1);
                ir.hamsaa.persiandatepicker.j_2 datePicker = new ir.hamsaa.persiandatepicker.j_2(purchaseReturnActivity);
                datePicker.b = "\u0644\u063a\u0648";
                datePicker.i = "\u0627\u0645\u0631\u0648\u0632";
                datePicker.j = true;
                i9.PersianDate persianDate = purchaseReturnActivity.selectedDate;
                // Allows picking up to five years past the selected date's year
                datePicker.d = persianDate.V + 5;
                // selectedDate is read when the click happens, so each opening starts from the
                // activity's current value.
                datePicker.a(persianDate);
                datePicker.k = purchaseReturnActivity.getColor(R.color.primary_green);
                datePicker.t = true;
                datePicker.c = new TaggedHolder(22, dateSelectionHandler);
                datePicker.b();
                break;
        }
    }
}
