// Stand-in for hamsaa PersianDatePicker's PersianCalendar (ir.hamsaa.persiandatepicker.util, JitPack only): a GregorianCalendar that also keeps the Persian (Jalali) date.
package i9;

import java.util.GregorianCalendar;
import java.util.function.LongSupplier;

/**
 * The callers read the Persian date under two spellings: V/W/X and year/month/day (year, 0-based
 * month, day of month); both are kept in step with the calendar's instant.
 */
public class PersianDate extends GregorianCalendar {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Jalali years where the 33-year leap pattern restarts (Borkowski's table)
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635,
            2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public int V;
    public int W;
    public int X;
    public int year;
    public int month;
    public int day;
    public String separator = "/";

    // What new PersianDate() takes as now; a test may fix it.
    public static LongSupplier clock = System::currentTimeMillis;

    public PersianDate() {
        super();
        setTimeInMillis(clock.getAsLong());
    }

    public PersianDate(long millis) {
        super();
        setTimeInMillis(millis);
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        update();
    }

    /** Sets the Persian date, month 1-based; the time of day is kept. */
    public void d(int persianYear, int persianMonth, int persianDay) {
        int[] gregorian = toGregorian(persianYear, persianMonth, persianDay);
        super.set(YEAR, gregorian[0]);
        super.set(MONTH, gregorian[1] - 1);
        super.set(DAY_OF_MONTH, gregorian[2]);
        update();
    }

    public void setDate(int persianYear, int persianMonth, int persianDay) {
        d(persianYear, persianMonth, persianDay);
    }

    public String monthName() {
        return MONTH_NAMES[W];
    }

    public String getMonthName() {
        return monthName();
    }

    private void update() {
        int[] persian = toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
        V = year = persian[0];
        W = month = persian[1] - 1;
        X = day = persian[2];
    }

    /** {year, month 1-12, day} of the Jalali date of a Gregorian date (month 1-12). */
    public static int[] toPersian(int gy, int gm, int gd) {
        int dayNumber = gregorianToDayNumber(gy, gm, gd);
        int jy = gy - 621;
        int[] cal = jalaliYearInfo(jy);
        int k = dayNumber - gregorianToDayNumber(gy, 3, cal[1]);
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (cal[0] == 1) {
                k++;
            }
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /** {year, month 1-12, day} of the Gregorian date of a Jalali date (month 1-12). */
    public static int[] toGregorian(int jy, int jm, int jd) {
        int[] cal = jalaliYearInfo(jy);
        int dayNumber = gregorianToDayNumber(jy + 621, 3, cal[1]) + (jm - 1) * 31 - (jm / 7) * (jm - 7) + jd - 1;
        return dayNumberToGregorian(dayNumber);
    }

    public static boolean isPersianLeapYear(int jy) {
        return jalaliYearInfo(jy)[0] == 0;
    }

    // {years since the last leap year (0 = jy is leap), March day of 1 Farvardin}
    private static int[] jalaliYearInfo(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, march};
    }

    // Julian day number of a Gregorian date
    private static int gregorianToDayNumber(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] dayNumberToGregorian(int dayNumber) {
        int j = 4 * dayNumber + 139361631;
        j = j + (4 * dayNumber + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gd = i % 153 / 5 + 1;
        int gm = i / 153 % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
