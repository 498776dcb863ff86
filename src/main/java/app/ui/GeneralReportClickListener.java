/*
 * Handles every click on the general report screen, with the index fixed at construction choosing
 * the control. Indexes 0 and 3 open the activity's date picker on startCalendar or endCalendar.
 * Indexes 1 and 2 show a dialog with a title, a multi-line message and a single negative button.
 * Index 4 checks the selected range and hands it to a ReportCoroutine, while 5 through 9 and every
 * other value call openReport with a title and a ReportType. The start and end calendars live on
 * the activity, and this class only reads them.
 */
package app.ui;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import ir.tortaren.savinhesab.GeneralReportActivity;

import java.util.Calendar;

import app.listeners.DialogActionListener;
import app.ui2.GeneralReportBinding;
import app.util.CurrencyUtils;
import unnamed.ConfirmDialogBuilder;

public final class GeneralReportClickListener implements View.OnClickListener {
    // selects which control of the report screen was clicked
    public final int switching_field;
    public final GeneralReportActivity activity;

    public GeneralReportClickListener(GeneralReportActivity generalReportActivity, int i) {
        this.switching_field = i;
        this.activity = generalReportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                GeneralReportActivity generalReportActivity = this.activity;
                // The start picker gets ReportDateListener variant 1, while the end picker in case
                // 3 gets variant 0. Each variant must stay paired with its calendar.
                generalReportActivity.showDatePicker(generalReportActivity.startCalendar, new ReportDateListener(generalReportActivity, 1));
                return;
            case 1:
                GeneralReportActivity generalReportActivity2 = this.activity;
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(generalReportActivity2);
                confirmDialogBuilder.title = "\u0633\u0648\u062f \u062d\u0627\u0635\u0644 \u0627\u0632 \u0641\u0631\u0648\u0634";
                confirmDialogBuilder.message = "\u0633\u0648\u062f \u0641\u0631\u0648\u0634 = \u0645\u0628\u0644\u063a \u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627\u0647\u0627\n           \u0645\u0646\u0647\u0627\u06cc \u0628\u0631\u06af\u0634\u062a \u0627\u0632 \u0641\u0631\u0648\u0634\n           \u0645\u0646\u0647\u0627\u06cc \u0628\u0647\u0627\u06cc \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u06a9\u0627\u0644\u0627";
                // Only the negative button is given text and a DialogActionListener of variant 3.
                // Case 2 repeats the same setup with its own title and message.
                DialogActionListener dialogActionListener = new DialogActionListener(3);
                confirmDialogBuilder.negativeText = "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645";
                confirmDialogBuilder.negativeListener = dialogActionListener;
                confirmDialogBuilder.show();
                return;
            case 2:
                GeneralReportActivity generalReportActivity3 = this.activity;
                ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(generalReportActivity3);
                confirmDialogBuilder2.title = "\u0633\u0648\u062f \u062e\u0627\u0644\u0635";
                confirmDialogBuilder2.message = "\u0633\u0648\u062f \u062e\u0627\u0644\u0635 = \u0633\u0648\u062f \u062d\u0627\u0635\u0644 \u0627\u0632 \u0641\u0631\u0648\u0634\n            \u0628\u0647 \u0627\u0636\u0627\u0641\u0647 \u0633\u0648\u062f \u062e\u062f\u0645\u0627\u062a\n            \u0628\u0647 \u0627\u0636\u0627\u0641\u0647 \u062f\u0631\u0622\u0645\u062f\u0647\u0627\n            \u0645\u0646\u0647\u0627\u06cc \u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627";
                DialogActionListener dialogActionListener2 = new DialogActionListener(3);
                confirmDialogBuilder2.negativeText = "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645";
                confirmDialogBuilder2.negativeListener = dialogActionListener2;
                confirmDialogBuilder2.show();
                return;
            case 3:
                GeneralReportActivity generalReportActivity4 = this.activity;
                generalReportActivity4.showDatePicker(generalReportActivity4.endCalendar, new ReportDateListener(generalReportActivity4, 0));
                return;
            case 4:
                GeneralReportActivity generalReportActivity5 = this.activity;
                // The start instant is moved to the first millisecond of its day. Calendar fields
                // 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and all are set to 0.
                long timeInMillis = generalReportActivity5.startCalendar.getTimeInMillis();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(timeInMillis);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                long timeInMillis2 = instance.getTimeInMillis();
                // The end instant is moved to 23:59:59.999 of its day, so a start and end on the
                // same day cover that whole day.
                long timeInMillis3 = generalReportActivity5.endCalendar.getTimeInMillis();
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(timeInMillis3);
                instance2.set(11, 23);
                instance2.set(12, 59);
                instance2.set(13, 59);
                instance2.set(14, 999);
                long timeInMillis4 = instance2.getTimeInMillis();
                // Both bounds are widened to whole days, so this check fails only when the start
                // day is after the end day. For example, a start at 15:00 and an end at 09:00 on
                // the same day become midnight and 23:59:59.999 of that day, and they pass.
                if (timeInMillis2 > timeInMillis4) {
                    GeneralReportBinding generalReportBinding = generalReportActivity5.binding;
                    // binding must have been set on the activity. When it is null, ka.h.k is
                    // called and a NullPointerException is thrown instead of the warning being
                    // shown.
                    if (generalReportBinding != null) {
                        Snackbar.make(generalReportBinding.root, "\u062a\u0627\u0631\u06cc\u062e \u0634\u0631\u0648\u0639 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0628\u0639\u062f \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e \u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0634\u062f", Snackbar.LENGTH_LONG).show();
                        return;
                    } else {
                        ka.h.k("binding");
                        throw null;
                    }
                } else {
                    // The currency and both widened bounds are read at click time and passed as
                    // values, so later changes to the calendars do not reach this ReportCoroutine.
                    // The coroutine is given to va.y_2.s together with the activity's
                    // androidx.lifecycle.q0_2.e scope.
                    String currency = CurrencyUtils.getCurrency(generalReportActivity5);
                    va.y_2.s(androidx.lifecycle.q0_2.e(generalReportActivity5), null, null, new ReportCoroutine(generalReportActivity5, currency, timeInMillis2, timeInMillis4, null, 1), 3);
                    return;
                }
            case 5:
                GeneralReportActivity generalReportActivity6 = this.activity;
                // Cases 5 through 9 each pass a fixed title and a ReportType to openReport.
                generalReportActivity6.openReport("\u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627", ReportType.PURCHASE_SALE);
                return;
            case 6:
                GeneralReportActivity generalReportActivity7 = this.activity;
                generalReportActivity7.openReport("\u062e\u062f\u0645\u0627\u062a \u0648 \u062f\u0631\u0622\u0645\u062f\u0647\u0627", ReportType.SERVICES_INCOME);
                return;
            case 7:
                GeneralReportActivity generalReportActivity8 = this.activity;
                generalReportActivity8.openReport("\u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627", ReportType.EXPENSES);
                return;
            case 8:
                GeneralReportActivity generalReportActivity9 = this.activity;
                generalReportActivity9.openReport("\u0686\u06a9 \u0647\u0627", ReportType.CHECK);
                return;
            case 9:
                GeneralReportActivity generalReportActivity10 = this.activity;
                generalReportActivity10.openReport("\u0627\u0642\u0633\u0627\u0637", ReportType.INSTALLMENT);
                return;
            // default catches 10 and every other index, negatives included, so an unexpected index
            // opens the PROFIT_LOSS report instead of failing.
            default:
                GeneralReportActivity generalReportActivity11 = this.activity;
                generalReportActivity11.openReport("\u0633\u0648\u062f \u0648 \u0632\u06cc\u0627\u0646 \u06a9\u0644\u06cc", ReportType.PROFIT_LOSS);
                return;
        }
    }
}
