/*
 * Base for the date-range report screens. onCreate opens the shared database, makes endDate today
 * and makes startDate a separate date at day 1. showDatePicker opens a Persian picker seeded with
 * a given date and reports the choice through DateSelectListener kind 2. timeOfDay lets subclasses
 * pin a picked day to a clock time for whole-day millisecond bounds.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import app.ui.DateSelectListener;
import i9.PersianDate;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.tortaren.savinhesab.data.AppDatabase;
import kotlin.jvm.functions.Function1;

/**
 * What the general report and the product profit report share: a date range that opens on the
 * first day of the current Persian month up to today, its picker, and whole-day bounds.
 */
public abstract class DateRangeReportActivity extends AppCompatActivity {
    public AppDatabase database;
    public PersianDate startDate;
    public PersianDate endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        endDate = new PersianDate();
        // A separate object from endDate, so changing one date does not move the other.
        startDate = new PersianDate();
        startDate.setDate(endDate.year, endDate.month + 1, 1);
    }

    public final void showDatePicker(PersianDate current, Function1 callback) {
        PersianDatePickerDialog picker = new PersianDatePickerDialog(this);
        picker.cancelButtonText = "انصراف";
        // A picker opened at year Y allows years up to Y + 5.
        picker.maxYear = current.year + 5;
        picker.setInitDate(current);
        picker.todayButtonVisible = true;
        picker.accentColor = getColor(R.color.primary_green);
        picker.listener = new DateSelectListener(2, callback);
        picker.show();
    }

    protected static long timeOfDay(long millis, int hour, int minute, int second, int milli) {
        // The date stays the same and only the clock fields are overwritten, in the default time
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milli);
        return calendar.getTimeInMillis();
    }
}
