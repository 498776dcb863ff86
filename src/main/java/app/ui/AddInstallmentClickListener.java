/*
 * Handles clicks for an AddInstallmentActivity, with the type given at construction choosing the
 * action. Type 0 opens a PersianDatePickerDialog that starts from the activity's pickerCalendar
 * and passes the picked date to a TaggedHolder built on the activity. Any other type closes the
 * activity.
 */
package app.ui;

import android.view.View;

import holder.TaggedHolder;
import i9.PersianDate;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.tortaren.savinhesab.AddInstallmentActivity;
import ir.tortaren.savinhesab.R;
import ka.Intrinsics;

public final class AddInstallmentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is tested, so every other value takes the default branch.
     */
    public final int type;
    public final AddInstallmentActivity activity;

    public AddInstallmentClickListener(AddInstallmentActivity addInstallmentActivity, int type) {
        this.type = type;
        this.activity = addInstallmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PersianDatePickerDialog datePicker = new PersianDatePickerDialog(this.activity);
                datePicker.b = "\u0627\u0646\u0635\u0631\u0627\u0641";
                datePicker.i = "\u0627\u0645\u0631\u0648\u0632";
                datePicker.j = true;
                PersianDate persianDate = this.activity.pickerCalendar;
                // A null pickerCalendar ends the click in an exception before the picker is shown.
                if (persianDate == null) {
                    Intrinsics.k("pickerCalendar");
                    throw null;
                }
                // Allows picking dates up to five years after the current selection
                datePicker.d = persianDate.V + 5;
                // Starts the picker at the currently selected date, and TaggedHolder
                // receives the choice.
                datePicker.a(persianDate);
                // The green_primary colour is resolved through the activity and passed to the
                // picker.
                datePicker.k = this.activity.getColor(R.color.green_primary);
                datePicker.t = true;
                datePicker.c = new TaggedHolder(18, this.activity);
                datePicker.b();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
