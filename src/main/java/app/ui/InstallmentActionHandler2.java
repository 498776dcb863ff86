/*
 * Callback for installment actions in PayableInstallmentsFragment, and caseIndex picks one of
 * three branches. Cases 0 and 1 cast the fragment's H() result to InstallmentsActivity and pass a
 * new task object for the installment to va.y_2.s. Any other value builds an Intent for
 * InstallmentDetailsActivity that carries the installment and passes it to the fragment's N.
 */
package app.ui;

import android.content.Intent;

import app.tasks.SuspendTask2;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.model.Installment;

public final class InstallmentActionHandler2 implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final PayableInstallmentsFragment host;

    public InstallmentActionHandler2(PayableInstallmentsFragment receivedInstallmentsFragment, int i) {
        this.caseIndex = i;
        this.host = receivedInstallmentsFragment;
    }

    @Override
    public final Object invoke(Object installment) {
        int i = this.caseIndex;
        kotlin.Unit unit = v9.m_2.a;
        PayableInstallmentsFragment receivedInstallmentsFragment = this.host;
        switch (i) {
            case 0:
                ka.h.e("installment", (Installment) installment);
                InstallmentsActivity installmentsActivity = (InstallmentsActivity) receivedInstallmentsFragment.H();
                CurrencyUtils.getCurrencyUnit(installmentsActivity);
                // Case 0 builds an InstallmentDeleter with index 1, bound to the activity and the
                // installment.
                va.y_2.s(androidx.lifecycle.q0_2.e(installmentsActivity), null, null, new InstallmentDeleter(installmentsActivity, (Installment) installment, null, 1), 3);
                return unit;
            case 1:
                ka.h.e("installment", (Installment) installment);
                InstallmentsActivity installmentsActivity2 = (InstallmentsActivity) receivedInstallmentsFragment.H();
                String currencyUnit = CurrencyUtils.getCurrencyUnit(installmentsActivity2);
                // Case 1 reads the currency unit first because SuspendTask2 case 11 takes it as an
                // argument, along with the activity and the installment.
                va.y_2.s(androidx.lifecycle.q0_2.e(installmentsActivity2), null, null, new SuspendTask2(installmentsActivity2, (Installment) installment, currencyUnit, null, 11), 3);
                return unit;
            default:
                ka.h.e("installment", (Installment) installment);
                v2.v_2 fragment = receivedInstallmentsFragment;
                Intent intent = new Intent(fragment.I(), InstallmentDetailsActivity.class);
                // The installment is stored under the key "installment", so the receiving screen
                // must read that same key. An Intent extra of this kind requires Installment to be
                // Parcelable or Serializable.
                intent.putExtra("installment", (Installment) installment);
                fragment.N(intent);
                return unit;
        }
    }
}
