/*
 * Routes an Installment chosen in ReceivableInstallmentsFragment to one of three actions picked by
 * kind. Kind 0 starts a SubscriptionPaymentAction for the fragment. Kind 1 starts a SuspendTask2
 * on the hosting InstallmentsActivity with the currency looked up at call time. Any other kind
 * opens InstallmentDetailsActivity with the installment as an extra. Every branch returns the same
 * value, v9.m_2.a, so callers get nothing back that depends on the action.
 */
package app.ui;

import android.content.Intent;

import app.tasks.SuspendTask2;
import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.model.Installment;
import app.util.CurrencyUtils;

public final class InstallmentActionHandler implements kotlin.jvm.functions.Function1 {
    public final ReceivableInstallmentsFragment host;
    // 0 runs the installment action, 1 runs the activity task, otherwise opens the details screen.
    public final int kind;

    public InstallmentActionHandler(ReceivableInstallmentsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Installment installment = (Installment) obj;
                ka.h.e("installment", installment);
                ReceivableInstallmentsFragment host = this.host;
                va.y_2.s(androidx.lifecycle.q0_2.e(host), null, null, new SubscriptionPaymentAction(host, installment, null, 1), 3);
                return v9.m_2.a;
            case 1:
                Installment installment2 = (Installment) obj;
                ka.h.e("installment", installment2);
                // The fragment's host must be an InstallmentsActivity; any other host fails this
                // cast with ClassCastException.
                InstallmentsActivity activity = (InstallmentsActivity) this.host.H();
                // CurrencyUtils is asked on each call rather than once at construction, and the
                // value is passed into the task together with the installment.
                String currency = CurrencyUtils.getCurrency(activity);
                va.y_2.s(androidx.lifecycle.q0_2.e(activity), null, null, new SuspendTask2(activity, installment2, currency, null, 11), 3);
                return v9.m_2.a;
            default:
                Installment installment3 = (Installment) obj;
                ka.h.e("installment", installment3);
                ReceivableInstallmentsFragment paidInstallmentsFragment = this.host;
                Intent intent = new Intent(paidInstallmentsFragment.I(), InstallmentDetailsActivity.class);
                // The installment travels inside the Intent under the key "installment", so the
                // same key is needed to read it back on the details screen.
                intent.putExtra("installment", installment3);
                paidInstallmentsFragment.N(intent);
                return v9.m_2.a;
        }
    }
}
