// Stand-in for hamsaa PersianDatePicker's PersianDatePickerDialog (JitPack only): a plain dialog with year, month and day wheels.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import i9.PersianDate;

/**
 * Callers set the options under two spellings (b/i/j/d/k/s/t/c with a() and b(), or the readable
 * names); a readable one that is set wins.
 */
public class PersianDatePickerDialog {
    private static final int MIN_YEAR = 1300;
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public final Context context;
    public String b = "انصراف";
    public String i = "امروز";
    public boolean j;
    public int d;
    public int k;
    public int s;
    public boolean t;
    public Listener c;
    public String cancelButtonText;
    public String todayButtonText;
    public boolean todayButtonVisible;
    public int maxYear;
    public int accentColor;
    public boolean styleFlag;
    public Listener listener;
    private PersianDate initDate;
    private AlertDialog dialog;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public void a(PersianDate date) {
        this.initDate = date;
    }

    public void setInitDate(PersianDate date) {
        a(date);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void b() {
        PersianDate start = initDate != null ? initDate : new PersianDate();
        int lastYear = Math.max(maxYear != 0 ? maxYear : d, start.year);
        if (lastYear == 0) {
            lastYear = start.year + 5;
        }
        NumberPicker yearPicker = wheel(MIN_YEAR, lastYear, null);
        NumberPicker monthPicker = wheel(1, 12, MONTH_NAMES);
        NumberPicker dayPicker = wheel(1, 31, null);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        show(start, yearPicker, monthPicker, dayPicker);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        Listener onPicked = listener != null ? listener : c;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton("تایید", (shown, which) -> {
                    PersianDate picked = new PersianDate();
                    picked.d(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (onPicked != null) {
                        onPicked.onDateSet(picked);
                    }
                })
                .setNegativeButton(cancelButtonText != null ? cancelButtonText : b, null);
        if (todayButtonVisible || j) {
            builder.setNeutralButton(todayButtonText != null ? todayButtonText : i, null);
        }
        dialog = builder.create();
        int color = accentColor != 0 ? accentColor : k;
        dialog.setOnShowListener(shown -> {
            // the today button moves the wheels to today and leaves the dialog open
            if (dialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(view ->
                        show(new PersianDate(), yearPicker, monthPicker, dayPicker));
            }
            if (color != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            }
        });
        dialog.show();
    }

    public void show() {
        b();
    }

    private NumberPicker wheel(int min, int max, String[] names) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static void show(PersianDate date, NumberPicker year, NumberPicker month, NumberPicker day) {
        year.setValue(date.year);
        month.setValue(date.month + 1);
        day.setMaxValue(daysInMonth(date.year, date.month + 1));
        day.setValue(date.day);
    }

    private static int daysInMonth(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return PersianDate.isPersianLeapYear(year) ? 30 : 29;
    }
}
