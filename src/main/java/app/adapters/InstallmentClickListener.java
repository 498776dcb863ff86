/*
 * Hands one installment to an InstallmentInvoiceAdapter callback chosen by action code: 1 goes to
 * the primary action, 2 to the secondary action, and 0 or any other code to the tertiary action.
 */
package app.adapters;

import android.view.View;

import ir.tortaren.savinhesab.model.Installment;

import app.runtime.Intrinsics;

public final class InstallmentClickListener implements View.OnClickListener {

    public final int action;
    public final InstallmentInvoiceAdapter owner;
    public final Installment installment;

    public InstallmentClickListener(InstallmentInvoiceAdapter installmentInvoiceAdapter, Installment installment, int i) {
        this.action = i;
        this.owner = installmentInvoiceAdapter;
        this.installment = installment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Installment installment = this.installment;
        switch (i) {
            case 0:
                // Every branch checks the installment for null through Intrinsics before invoking,
                // so the check happens before any callback sees the value.
                Intrinsics.checkNotNull(installment);
                this.owner.onTertiaryAction.invoke(installment);
                break;
            case 1:
                Intrinsics.checkNotNull(installment);
                this.owner.onPrimaryAction.invoke(installment);
                break;
            case 2:
                Intrinsics.checkNotNull(installment);
                this.owner.onSecondaryAction.invoke(installment);
                break;
            default:
                Intrinsics.checkNotNull(installment);
                this.owner.onTertiaryAction.invoke(installment);
                break;
        }
    }
}
