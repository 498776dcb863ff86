/*
 * Handles a click on one of the buttons built by ConfirmDialogBuilder: kind 0 calls the builder's
 * positiveListener with the dialog and -1, any other kind calls negativeListener with the dialog
 * and -2. The dialog is dismissed in both cases, even when no listener is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function2;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 for the positive button, anything else for the negative one
    public final int kind;
    public final AlertDialog dialog;
    public final ConfirmDialogBuilder builder;

    public DialogButtonListener(ConfirmDialogBuilder confirmDialogBuilder, AlertDialog accountResultCallback, int i) {
        this.kind = i;
        this.builder = confirmDialogBuilder;
        this.dialog = accountResultCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The listener is read from the builder at click time, so changes made after
                // show() still take effect.
                Function2 function2 = this.builder.positiveListener;
                AppCompatDialog dialogHandle = this.dialog;
                if (function2 != null) {
                    function2.invoke(dialogHandle, -1);
                }
                dialogHandle.dismiss();
                break;
            default:
                Function2 function22 = this.builder.negativeListener;
                AppCompatDialog dialogHandle2 = this.dialog;
                if (function22 != null) {
                    function22.invoke(dialogHandle2, -2);
                }
                dialogHandle2.dismiss();
                break;
        }
    }
}
