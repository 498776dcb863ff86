/*
 * Click listener that dismisses the AlertDialog it was given. Every caseIndex value, 0 to 2 and
 * the default alike, takes the same dismiss path, so the index does not change what a click does.
 */
package app.ui;

import android.view.View;

import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        // The dialog is held through its parent type AppCompatDialog, since dismiss is the only
        // call made on it.
        androidx.appcompat.app.AppCompatDialog dialogHandle = this.dialog;
        switch (i) {
            case 0:
                dialogHandle.dismiss();
                return;
            case 1:
                dialogHandle.dismiss();
                return;
            case 2:
                dialogHandle.dismiss();
                return;
            default:
                dialogHandle.dismiss();
                return;
        }
    }
}
