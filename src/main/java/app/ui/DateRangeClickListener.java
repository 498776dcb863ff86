/*
 * Handles the date-range controls of PersonsReportFragment by action code. Actions 0 and 1 open a
 * date picker on the start or end calendar, and any other value applies the range. Applying widens
 * the range to whole days, then either warns in a Snackbar or launches BalanceRefresher with the
 * two millisecond bounds.
 */
package app.ui;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.widget.LinearLayout;

import java.util.Calendar;

import app.binding.SubscriptionBinding;

public final class DateRangeClickListener implements View.OnClickListener {

    public final int action;

    public final PersonsReportFragment fragment;

    public DateRangeClickListener(PersonsReportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        PersonsReportFragment personsReportFragment = this.fragment;
        switch (action) {
            case 0:
                personsReportFragment.showDatePicker(personsReportFragment.startCalendar, new PersonListListener(personsReportFragment, 1));
                return;
            case 1:
                personsReportFragment.showDatePicker(personsReportFragment.endCalendar, new PersonListListener(personsReportFragment, 2));
                return;
            default:
                // Copies of the fragment's calendars are adjusted, so startCalendar and
                // endCalendar keep their picked times. Fields 11 to 14 are hour of day, minute,
                // second and millisecond.
                Calendar start = personsReportFragment.startCalendar;
                long startTime = start.getTimeInMillis();
                Calendar startOfDay = Calendar.getInstance();
                startOfDay.setTimeInMillis(startTime);
                startOfDay.set(11, 0);
                startOfDay.set(12, 0);
                startOfDay.set(13, 0);
                startOfDay.set(14, 0);
                long startMillis = startOfDay.getTimeInMillis();
                Calendar end = personsReportFragment.endCalendar;
                long endTime = end.getTimeInMillis();
                Calendar endOfDay = Calendar.getInstance();
                endOfDay.setTimeInMillis(endTime);
                endOfDay.set(11, 23);
                endOfDay.set(12, 59);
                endOfDay.set(13, 59);
                endOfDay.set(14, 999);
                long endMillis = endOfDay.getTimeInMillis();
                // When both dates fall on the same day, the range runs from 00:00:00.000 to
                // 23:59:59.999 and passes. Only a start date on a later day than the end date is
                // rejected.
                if (startMillis > endMillis) {
                    SubscriptionBinding binding = personsReportFragment.binding;
                    ka.h.b(binding);
                    Snackbar.make((LinearLayout) binding.root, "تاریخ شروع نباید بزرگتر از تاریخ پایان باشد", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    va.y_2.s(androidx.lifecycle.q0_2.e(personsReportFragment), null, null, new BalanceRefresher(personsReportFragment, startMillis, endMillis, null, 2), 3);
                    return;
                }
        }
    }
}
