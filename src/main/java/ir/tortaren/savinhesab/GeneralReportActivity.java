/*
 * General report screen. onCreate binds the layout, shows the inherited date range and routes the
 * two date fields, two help icons, the run button and six group cards to
 * GeneralReportClickListener branches 0 to 10. loadReport(start, end) launches a ReportCoroutine
 * with the current currency. The static and five-argument loadReport overloads go to
 * loadReportRange, and netProfitReport goes to netProfitReportBlocking. openReport widens the
 * chosen days to whole-day bounds and launches a ReportChartTask for one group.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.GeneralReportClickListener;
import app.ui.GeneralReportCoroutineKt;
import app.ui.ReportChartTask;
import app.ui.ReportType;
import app.ui2.GeneralReportBinding;
import app.util.CurrencyUtils;
import app.util.DateFormatter;
import i9.PersianDate;
import ir.tortaren.savinhesab.model.ReportData;
import kotlin.coroutines.Continuation;

/**
 * The general report: eighteen totals for a date range, each group opening its chart.
 */
public final class GeneralReportActivity extends DateRangeReportActivity {

    public GeneralReportBinding binding;
    // The pickers write startDate/endDate and the run button reads startCalendar/endCalendar;
    // updateDateFields keeps each pair on one object.
    public PersianDate startCalendar;
    public PersianDate endCalendar;

    /** The totals for the range, the net profit among them. */
    public static ReportData netProfitReport(GeneralReportActivity activity, long from, long to) {
        return GeneralReportCoroutineKt.netProfitReportBlocking(activity, from, to);
    }

    public static Object loadReport(GeneralReportActivity activity, long start, long end, Continuation continuation) {
        // Passes null for the two extra arguments, which the five-argument overload never reads.
        return activity.loadReport(start, end, null, null, continuation);
    }

    public final Object loadReport(long start, long end, Object unusedA, Object unusedB, Continuation continuation) {
        // unusedA and unusedB are ignored; only start and end reach loadReportRange.
        return GeneralReportCoroutineKt.loadReportRange(this, start, end, continuation);
    }

    /** Runs the report for start..end in the screen's scope. */
    public final void loadReport(long start, long end) {
        scopes.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new app.ui.ReportCoroutine(this, CurrencyUtils.getCurrency(this), start, end, null, 1), 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GeneralReportBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Must run after the binding exists and after super.onCreate has made startDate and
        // endDate, because it reads both.
        updateDateFields();
        binding.startDateInput.setOnClickListener(new GeneralReportClickListener(this, 0));
        binding.salesProfitHelp.setOnClickListener(new GeneralReportClickListener(this, 1));
        binding.netProfitHelp.setOnClickListener(new GeneralReportClickListener(this, 2));
        binding.endDateInput.setOnClickListener(new GeneralReportClickListener(this, 3));
        binding.generateButton.setOnClickListener(new GeneralReportClickListener(this, 4));
        binding.purchaseSaleCard.setOnClickListener(new GeneralReportClickListener(this, 5));
        binding.servicesIncomeCard.setOnClickListener(new GeneralReportClickListener(this, 6));
        binding.expensesCard.setOnClickListener(new GeneralReportClickListener(this, 7));
        binding.checksCard.setOnClickListener(new GeneralReportClickListener(this, 8));
        binding.installmentsCard.setOnClickListener(new GeneralReportClickListener(this, 9));
        binding.profitLossCard.setOnClickListener(new GeneralReportClickListener(this, 10));
    }

    public final void updateDateFields() {
        // Re-pointing on each call keeps the run button and charts on the dates the pickers last
        // wrote.
        startCalendar = startDate;
        endCalendar = endDate;
        binding.startDateInput.setText(DateFormatter.formatDate(startDate.getTimeInMillis()));
        binding.endDateInput.setText(DateFormatter.formatDate(endDate.getTimeInMillis()));
    }

    /** Opens the chart of one group over the chosen days (start 00:00 to end 23:59:59.999). */
    public final void openReport(String title, ReportType type) {
        // A start picked at 15:20 becomes 00:00:00.000 of that day, and an end at 09:10 becomes
        // 23:59:59.999, so both end days count in full.
        long from = timeOfDay(startCalendar.getTimeInMillis(), 0, 0, 0, 0);
        long to = timeOfDay(endCalendar.getTimeInMillis(), 23, 59, 59, 999);
        scopes.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ReportChartTask(1, title, null, this, type, from, to), 3);
    }
}
