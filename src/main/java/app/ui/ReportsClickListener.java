/*
 * Handles taps on the reports screen, with variant picking the action. Values 0 to 3 each open a
 * report activity, and any other value checks the invoice number input and starts a lookup
 * coroutine for it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tasks.TextFieldUtils;
import ir.tortaren.savinhesab.GeneralReportActivity;
import ir.tortaren.savinhesab.PSProfitActivity;
import ir.tortaren.savinhesab.PersonsReportActivity;
import ir.tortaren.savinhesab.ProductInventoryActivity;
import ir.tortaren.savinhesab.ReportsFragment;
import ka.Intrinsics;
import app.ui2.FragmentReportsBinding;
import va.BuildersKt;

public final class ReportsClickListener implements View.OnClickListener {
    public final int variant;
    public final ReportsFragment fragment;

    public ReportsClickListener(ReportsFragment reportsFragment, int i2) {
        this.variant = i2;
        this.fragment = reportsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared below for any non-empty invoice number, so it marks only the
        // empty case.
        boolean z = true;
        ReportsFragment reportsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Each of variants 0 to 3 builds an explicit Intent for one report activity, with
                // reportsFragment.I() as the context, and passes it to reportsFragment.N.
                Context context = reportsFragment.I();
                reportsFragment.N(new Intent(context, GeneralReportActivity.class));
                return;
            case 1:
                Context context2 = reportsFragment.I();
                reportsFragment.N(new Intent(context2, PersonsReportActivity.class));
                return;
            case 2:
                Context context3 = reportsFragment.I();
                reportsFragment.N(new Intent(context3, ProductInventoryActivity.class));
                return;
            case 3:
                Context context4 = reportsFragment.I();
                reportsFragment.N(new Intent(context4, PSProfitActivity.class));
                return;
            default:
                FragmentReportsBinding fragmentReportsBinding = reportsFragment.binding;
                Intrinsics.b(fragmentReportsBinding);
                String p = TextFieldUtils.textOf((TextInputEditText) fragmentReportsBinding.invoiceNumberInput);
                if (p.length() != 0) {
                    z = false;
                }
                // An empty invoice number shows an error on its layout and stops before any lookup
                // is started.
                if (z) {
                    FragmentReportsBinding fragmentReportsBinding2 = reportsFragment.binding;
                    Intrinsics.b(fragmentReportsBinding2);
                    ((TextInputLayout) fragmentReportsBinding2.invoiceNumberLayout).setError("شماره فاکتور را وارد نمایید");
                    return;
                }
                // Clearing the error first removes any message left by an earlier empty attempt.
                FragmentReportsBinding fragmentReportsBinding3 = reportsFragment.binding;
                Intrinsics.b(fragmentReportsBinding3);
                ((TextInputLayout) fragmentReportsBinding3.invoiceNumberLayout).setError(null);
                // Look up the invoice number in the fragment's lifecycle scope
                BuildersKt.s(androidx.lifecycle.q0_2.e(reportsFragment), null, null, new ResumableAction(reportsFragment, p, null, 3), 3);
                return;
        }
    }
}
