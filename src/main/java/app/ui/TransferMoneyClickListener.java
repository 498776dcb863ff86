/*
 * Click handler for TransferMoneyActivity. Action 0 opens a Persian date picker seeded with
 * pickerCalendar, with the activity wrapped in TaggedHolder tag 27. Any other action finishes the
 * activity.
 */
package app.ui;

import android.view.View;

import i9.PersianDate;

import holder.TaggedHolder;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.TransferMoneyActivity;

public final class TransferMoneyClickListener implements View.OnClickListener {
   public final int action;
   public final TransferMoneyActivity activity;

   public TransferMoneyClickListener(TransferMoneyActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      TransferMoneyActivity activity = this.activity;
      switch (action) {
         case 0:
            ir.hamsaa.persiandatepicker.j_2 picker = new ir.hamsaa.persiandatepicker.j_2(activity);
            picker.b = "انصراف";
            picker.i = "امروز";
            picker.j = true;
            PersianDate date = activity.pickerCalendar;
            // pickerCalendar must be set before this click; otherwise it throws, and the picker is
            // never shown.
            if (date == null) {
               ka.h.k("pickerCalendar");
               throw null;
            }

            // As on the purchase screen, d gets the calendar's year plus five.
            picker.d = date.year + 5;
            picker.a(date);
            picker.k = activity.getColor(R.color.primary_green);
            picker.t = true;
            picker.c = new TaggedHolder(27, activity);
            picker.b();
            return;
         default:
            activity.finish();
      }

   }
}
