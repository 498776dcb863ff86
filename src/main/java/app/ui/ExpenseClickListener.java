/*
 * Handles clicks on the expense-entry screen, with the action fixed by the mode given at
 * construction: mode 0 opens a Persian date picker seeded from the activity's picker calendar, and
 * every other mode closes the activity.
 */
package app.ui;

import android.view.View;

import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.R;
import i9.PersianDate;
import runtime.NullChecks;
import holder.TaggedHolder;

public final class ExpenseClickListener implements View.OnClickListener {
    public final int mode;
    public final AddExpenseActivity activity;

    public ExpenseClickListener(AddExpenseActivity addExpenseActivity, int i) {
        this.mode = i;
        this.activity = addExpenseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AddExpenseActivity activity = this.activity;
        switch (i) {
            case 0:
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog picker = new ir.hamsaa.persiandatepicker.PersianDatePickerDialog(activity);
                picker.cancelButtonText = "انصراف";
                picker.todayButtonText = "امروز";
                picker.todayButtonVisible = true;
                PersianDate persianDate = activity.pickerCalendar;
                // The picker calendar must be set before this click; if it is null, the click
                // throws an uninitialized-property error instead of opening the dialog.
                if (persianDate == null) {
                    NullChecks.throwUninitialized("pickerCalendar");
                    throw null;
                }
                // Picking is allowed up to five years past the seeded date, e.g. a seeded year of
                // 1403 gives a maximum year of 1408.
                picker.maxYear = persianDate.year + 5;
                picker.setInitDate(persianDate);
                picker.accentColor = activity.getColor(R.color.primary_green);
                picker.styleFlag = true;
                picker.listener = new TaggedHolder(16, activity);
                picker.show();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
