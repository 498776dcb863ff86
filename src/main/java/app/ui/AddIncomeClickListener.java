/*
 * Handles clicks on the add-income screen, with the kind given at construction choosing the
 * behaviour. Kind 0 builds a Persian date picker seeded from the activity's pickerCalendar and
 * shows it. Any other kind finishes the activity.
 */
package app.ui;

import android.view.View;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.tortaren.savinhesab.AddIncomeActivity;
import ir.tortaren.savinhesab.R;

import i9.PersianDate;
import holder.TaggedHolder;
import intrinsics.Intrinsics;

// kind 0 opens the date picker, any other kind closes the screen
public final class AddIncomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, this selects the branch in onClick, so one class can serve several
     * buttons.
     */
    public final int kind;
    public final AddIncomeActivity activity;

    public AddIncomeClickListener(AddIncomeActivity addIncomeActivity, int i) {
        this.kind = i;
        this.activity = addIncomeActivity;
    }

    @Override
    public final void onClick(View view) {
        AddIncomeActivity addIncomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                PersianDatePickerDialog picker = new PersianDatePickerDialog(addIncomeActivity);
                picker.b = "انصراف";
                picker.i = "امروز";
                picker.j = true;
                // pickerCalendar must be set before the date button is clicked; if it is still
                // null, the Kotlin uninitialized-property exception is thrown and no dialog
                // appears.
                PersianDate persianDate = addIncomeActivity.pickerCalendar;
                if (persianDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickerCalendar");
                    throw null;
                }
                // allow picking up to five years after the current selection
                picker.d = persianDate.year + 5;
                picker.a(persianDate);
                picker.k = addIncomeActivity.getColor(R.color.primary_green);
                picker.t = true;
                picker.c = new TaggedHolder(17, addIncomeActivity);
                picker.b();
                break;
            default:
                addIncomeActivity.finish();
                break;
        }
    }
}
