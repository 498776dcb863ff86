/*
 * Handles clicks on the sale return screen. Mode 0 closes the activity, and any other mode opens a
 * date picker set to the activity's selectedDate. Before b is called, the picker is given cancel
 * and today labels, a primary_green colour and a SaleReturnClickHandler in mode 1, wrapped in a
 * TaggedHolder and stored in its c field.
 */
package app.ui;

import android.view.View;

import holder.TaggedHolder;
import ir.hamsaa.persiandatepicker.j_2;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SaleReturnActivity;

public final class SaleReturnClickListener implements View.OnClickListener {
    public final int mode;
    public final SaleReturnActivity activity;

    public SaleReturnClickListener(SaleReturnActivity saleReturnActivity, int mode) {
        this.mode = mode;
        this.activity = saleReturnActivity;
    }

    @Override
    public final void onClick(View view) {
        SaleReturnActivity saleReturnActivity = this.activity;
        switch (this.mode) {
            case 0:
                saleReturnActivity.finish();
                return;
            default:
                SaleReturnClickHandler dateHandler = new SaleReturnClickHandler(saleReturnActivity, 1);
                j_2 datePicker = new j_2(saleReturnActivity);
                // The Persian labels read "cancel" and "today".
                datePicker.b = "لغو";
                datePicker.i = "امروز";
                datePicker.j = true;
                // selectedDate is read without a null check, so it must be set before this click.
                i9.PersianDate selectedDate = saleReturnActivity.selectedDate;
                // Allow picking up to five years past the selected date's year
                datePicker.d = selectedDate.V + 5;
                datePicker.a(selectedDate);
                datePicker.k = saleReturnActivity.getColor(R.color.primary_green);
                datePicker.t = true;
                datePicker.c = new TaggedHolder(24, dateHandler);
                datePicker.b();
                return;
        }
    }
}
