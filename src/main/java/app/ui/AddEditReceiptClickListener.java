/*
 * Handles clicks on the receipt editing screen, and each instance serves one control chosen by the
 * index it was built with. Indexes 0 and 1 build an Intent for CustomerPickerActivity or
 * SupplierPickerActivity and pass it to the matching launcher held by the activity. Every other
 * index builds a j_2 for the activity, sets its fields from the activity's pickerCalendar and ends
 * with its b() call.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.hamsaa.persiandatepicker.j_2;
import ir.tortaren.savinhesab.AddEditReceiptActivity;
import ir.tortaren.savinhesab.CustomerPickerActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SupplierPickerActivity;

import holder.TaggedHolder;

public final class AddEditReceiptClickListener implements View.OnClickListener {
    // 0 picks a customer, 1 picks a supplier, otherwise opens the date picker
    public final int switching_field;
    public final AddEditReceiptActivity activity;

    public AddEditReceiptClickListener(AddEditReceiptActivity addEditReceiptActivity, int i) {
        this.switching_field = i;
        this.activity = addEditReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                AddEditReceiptActivity addEditReceiptActivity = this.activity;
                Intent intent = new Intent(addEditReceiptActivity, CustomerPickerActivity.class);
                addEditReceiptActivity.customerPickerLauncher.a(intent);
                return;
            case 1:
                AddEditReceiptActivity addEditReceiptActivity1 = this.activity;
                Intent intent1 = new Intent(addEditReceiptActivity1, SupplierPickerActivity.class);
                addEditReceiptActivity1.supplierPickerLauncher.a(intent1);
                return;
            default:
                AddEditReceiptActivity addEditReceiptActivity2 = this.activity;
                j_2 datePicker = new j_2(addEditReceiptActivity2);
                datePicker.b = "\u0627\u0646\u0635\u0631\u0627\u0641";
                datePicker.i = "\u0627\u0645\u0631\u0648\u0632";
                datePicker.j = true;
                // pickerCalendar must be set on the activity before the default branch runs. When
                // it is null, nothing is shown: ka.h.k is called and a NullPointerException is
                // thrown.
                i9.PersianDate persianDate = addEditReceiptActivity2.pickerCalendar;
                if (persianDate != null) {
                    // d is always five above the calendar's V, so a V of 12 gives 15.
                    datePicker.d = persianDate.V + 5;
                    datePicker.a(persianDate);
                    datePicker.k = addEditReceiptActivity2.getColor(R.color.primary_green);
                    datePicker.t = true;
                    datePicker.c = new TaggedHolder(15, addEditReceiptActivity2);
                    // b() comes last, only after a(persianDate) and every field assignment above
                    // have been applied.
                    datePicker.b();
                    return;
                }
                ka.h.k("pickerCalendar");
                throw null;
        }
    }
}
