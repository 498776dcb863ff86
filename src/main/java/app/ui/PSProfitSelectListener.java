/*
 * Receives a PersianDate chosen in a picker. It stores the date on PSProfitActivity as the end
 * date for type 0, or as the start date for any other type, then calls refresh on the activity.
 */
package app.ui;

import i9.PersianDate;

import ir.tortaren.savinhesab.PSProfitActivity;

public final class PSProfitSelectListener implements kotlin.jvm.functions.Function1 {
   public final int type;
   public final PSProfitActivity activity;

   public PSProfitSelectListener(PSProfitActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      int type = this.type;
      kotlin.Unit unit = v9.m_2.a;
      PSProfitActivity activity = this.activity;
      PersianDate selected = (PersianDate)o;
      switch (type) {
         case 0:
            ka.h.e("selected", selected);
            activity.endDate = selected;
            activity.refresh();
            break;
         default:
            ka.h.e("selected", selected);
            activity.startDate = selected;
            activity.refresh();
      }

      return unit;
   }
}
