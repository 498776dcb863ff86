/*
 * Stores a date picked for the general report activity, then refreshes the activity's date fields.
 * Type 0 sets the end date and any other value sets the start date, the reverse of
 * PersonListListener's numbering.
 */
package app.ui;

import ir.tortaren.savinhesab.GeneralReportActivity;
import i9.PersianDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDateListener implements Function1 {
    public final GeneralReportActivity activity;
    public final int type;

    public ReportDateListener(GeneralReportActivity generalReportActivity, int i) {
        this.type = i;
        this.activity = generalReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                PersianDate endDate = (PersianDate) obj;
                Intrinsics.checkNotNullParameter(endDate, "selected");
                // The date is assigned before the refresh so the shown fields reflect it; the same
                // order holds in the start-date branch.
                this.activity.endDate = endDate;
                this.activity.updateDateFields();
                return Unit.INSTANCE;
            default:
                PersianDate startDate = (PersianDate) obj;
                Intrinsics.checkNotNullParameter(startDate, "selected");
                this.activity.startDate = startDate;
                this.activity.updateDateFields();
                return Unit.INSTANCE;
        }
    }
}
