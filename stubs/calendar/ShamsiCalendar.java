// Stand-in for the date picker's editable Persian date (hamsaa PersianDatePicker, JitPack only): year/month/day set one by one, applied by refresh().
package calendar;

import i9.PersianDate;

public class ShamsiCalendar extends PersianDate {
    // indexed by Calendar.DAY_OF_WEEK, with Saturday at 0
    public final String[] weekdayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    // epoch seconds
    public int timestamp;

    public ShamsiCalendar() {
        super();
        timestamp = (int) (getTimeInMillis() / 1000);
    }

    /** Moves the calendar to the year, 0-based month and day now in the fields. */
    public void refresh(boolean keepTime) {
        d(year, month + 1, day);
        timestamp = (int) (getTimeInMillis() / 1000);
    }
}
