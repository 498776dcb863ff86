package ir.tortaren.savinhesab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * What the check, installment and receipt forms share: the database, the date picked in the
 * Persian date picker (pickerCalendar starts at today and selectedDate is the picker's result),
 * the hints of their fields and their coloured Snackbars.
 */
public abstract class DatedFormActivity extends AppCompatActivity {
    public AppDatabase database;
    public PersianDate pickerCalendar;
    public PersianDate selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        pickerCalendar = new PersianDate();
        // selectedDate starts as the very same object as pickerCalendar, so until it is reassigned
        // a change to one shows in the other.
        selectedDate = pickerCalendar;
    }

    /** Shows message on root in white on the colour colorRes. */
    protected final void showSnackbar(View root, String message, int length, int colorRes) {
        // length is a Snackbar duration such as Snackbar.LENGTH_SHORT or LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(root, message, length);
        snackbar.setBackgroundTint(getColor(colorRes));
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /** Sets text as the hint of the TextInputLayout around view. */
    protected static void hint(View view, String text) {
        ViewParent parent = view.getParent();
        // Walks up through any in-between parents to the nearest TextInputLayout; if there is
        // none, the hint is quietly dropped.
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((TextInputLayout) parent).setHint(text);
        }
    }
}
