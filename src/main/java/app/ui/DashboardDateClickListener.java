/*
 * Handles clicks that choose a date range on a DashboardFragment. Each branch writes a label into
 * the binding's dateRangeText and then asks the fragment to filter. Type 0 uses the fragment's
 * filterToday. Type 1 and the default build millisecond bounds from new PersianDate values and
 * pass them to filterByRange. The binding is read from the fragment at click time rather than
 * stored in the listener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ui2.DefineProductBinding;
import app.tasks.TextFieldUtils;
import i9.PersianDate;
import ir.tortaren.savinhesab.DashboardFragment;
import ka.Intrinsics;
import app.util.DateFormatter;

public final class DashboardDateClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values other than 0 and 1 all use the default.
     */
    public final int type;
    public final DashboardFragment fragment;

    public DashboardDateClickListener(DashboardFragment dashboardFragment, int type) {
        this.type = type;
        this.fragment = dashboardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: today, 1: the previous month, otherwise: the current month up to now
        switch (type) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                DefineProductBinding defineProductBinding = dashboardFragment.binding;
                Intrinsics.b(defineProductBinding);
                ((TextView) defineProductBinding.dateRangeText).setText(DateFormatter.a());
                dashboardFragment.filterToday();
                return;
            case 1:
                // Here month is one less than the currentMonth the default branch computes from
                // the same field, so it names the previous month. When that gives 0, the range
                // wraps to month 12 of the previous year. Example: with currentMonth 1, month is
                // 0, so year drops by one and month becomes 12.
                PersianDate persianDate = new PersianDate();
                int year = persianDate.V;
                int month = persianDate.W;
                if (month < 1) {
                    year--;
                    month = 12;
                }
                PersianDate persianDate2 = new PersianDate();
                persianDate2.d(year, month, 1);
                persianDate2.set(11, 0);
                persianDate2.set(12, 0);
                persianDate2.set(13, 0);
                persianDate2.set(14, 0);
                long timeInMillis = persianDate2.getTimeInMillis();
                // Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 has 29, or 30 in a
                // Persian leap year. Example: month 12 of a common year ends on day 29.
                int lastDay = month <= 6 ? 31 : month <= 11 ? 30 : PersianDate.isPersianLeapYear(year) ? 30 : 29;
                PersianDate persianDate3 = new PersianDate();
                persianDate3.d(year, month, lastDay);
                persianDate3.set(11, 0);
                persianDate3.set(12, 0);
                persianDate3.set(13, 0);
                persianDate3.set(14, 0);
                // Adding 86,400,000 ms (one day) to the moment built for lastDay and then
                // subtracting 1 gives the last millisecond before the moment one day later.
                long timeInMillis2 = persianDate3.getTimeInMillis() + 86400000;
                long periodEnd = timeInMillis2 - 1;
                DashboardFragment dashboardFragment2 = this.fragment;
                DefineProductBinding defineProductBinding2 = dashboardFragment2.binding;
                Intrinsics.b(defineProductBinding2);
                // The label and filterByRange use the same two bounds, so the range shown matches
                // the range filtered.
                TextFieldUtils.setJoinedText(DateFormatter.d(timeInMillis), " \u062a\u0627 ", DateFormatter.d(timeInMillis2 - 1), (TextView) defineProductBinding2.dateRangeText);
                dashboardFragment2.filterByRange(timeInMillis, periodEnd);
                return;
            default:
                PersianDate persianDate4 = new PersianDate();
                int currentYear = persianDate4.V;
                int currentMonth = persianDate4.W + 1;
                PersianDate persianDate5 = new PersianDate();
                persianDate5.d(currentYear, currentMonth, 1);
                persianDate5.set(11, 0);
                persianDate5.set(12, 0);
                persianDate5.set(13, 0);
                persianDate5.set(14, 0);
                long timeInMillis3 = persianDate5.getTimeInMillis();
                // The current time is read once and used both in the label and as the filter's
                // upper bound.
                long currentTimeMillis = System.currentTimeMillis();
                DashboardFragment dashboardFragment3 = this.fragment;
                DefineProductBinding defineProductBinding3 = dashboardFragment3.binding;
                Intrinsics.b(defineProductBinding3);
                TextFieldUtils.setJoinedText(DateFormatter.d(timeInMillis3), " \u062a\u0627 ", DateFormatter.d(currentTimeMillis), (TextView) defineProductBinding3.dateRangeText);
                dashboardFragment3.filterByRange(timeInMillis3, currentTimeMillis);
                return;
        }
    }
}
