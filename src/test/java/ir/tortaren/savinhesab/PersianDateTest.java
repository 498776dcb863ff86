/*
 * Checks date conversion between the Persian and Gregorian calendars in both directions around two
 * new years, along with the month-name accessors and setDate. Gregorian inputs are built at local
 * noon and read back through Calendar fields. Persian values are read from year, month and day,
 * where month is zero-based, so assertPersian adds one; the persian helper and setDate take
 * one-based months.
 */
package ir.tortaren.savinhesab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import i9.PersianDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The Persian date stand-in converts both ways around the 1402/1403 and 1403/1404 new years. */
public final class PersianDateTest {

    @Test
    public void lastDayOf1402IsMarch19() {
        // The 29th of month 12 is the last day of 1402, since the next test puts 1403/1/1 one day
        // later, on March 20.
        assertGregorian(2024, 3, 19, persian(1402, 12, 29));
    }

    @Test
    public void firstDayOf1403IsMarch20() {
        assertGregorian(2024, 3, 20, persian(1403, 1, 1));
    }

    @Test
    public void march19And20Of2024AreAroundTheNewYear() {
        assertPersian(1402, 12, 29, gregorian(2024, 3, 19));
        assertPersian(1403, 1, 1, gregorian(2024, 3, 20));
    }

    @Test
    public void leapYear1403EndsOnItsThirtiethOfEsfand() {
        // 1403 has a 30th day in month 12, so 1404/1/1 falls on March 21, 2025, one Gregorian day
        // later than 1403/1/1 fell in 2024.
        assertGregorian(2025, 3, 20, persian(1403, 12, 30));
        assertPersian(1403, 12, 30, gregorian(2025, 3, 20));
        assertPersian(1404, 1, 1, gregorian(2025, 3, 21));
    }

    @Test
    public void bothSpellingsOfTheFieldsAgree() {
        PersianDate date = gregorian(2024, 3, 20);
        // The short-named fields must hold the same three values as year, month and day.
        assertArrayEquals(new int[]{date.year, date.month, date.day}, new int[]{date.V, date.W, date.X});
        assertEquals("فروردین", date.monthName());
        assertEquals(date.monthName(), date.getMonthName());
    }

    @Test
    public void setDateTakesAOneBasedMonth() {
        PersianDate date = new PersianDate();
        // setDate takes a one-based month, unlike the month field that assertPersian reads.
        date.setDate(1402, 12, 29);
        assertPersian(1402, 12, 29, date);
        assertGregorian(2024, 3, 19, date);
    }

    private static PersianDate persian(int year, int month, int day) {
        PersianDate date = new PersianDate();
        date.d(year, month, day);
        return date;
    }

    private static PersianDate gregorian(int year, int month, int day) {
        // Noon keeps the instant well inside the local day, so a time-zone offset or daylight
        // shift does not move it onto the neighbouring date.
        GregorianCalendar noon = new GregorianCalendar(year, month - 1, day, 12, 0);
        return new PersianDate(noon.getTimeInMillis());
    }

    private static void assertPersian(int year, int month, int day, PersianDate date) {
        // The object's month is zero-based, so one is added before comparing.
        assertArrayEquals(new int[]{year, month, day}, new int[]{date.year, date.month + 1, date.day});
    }

    private static void assertGregorian(int year, int month, int day, PersianDate date) {
        assertArrayEquals(new int[]{year, month, day},
                new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)});
    }
}
