package unnamed;

import android.view.View;

import g.AccountResultCallback;
import g.DialogHandle;

import ja.Function2;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 for the positive button, anything else for the negative one
    public final int kind;
    public final AccountResultCallback dialog;
    public final ConfirmDialogBuilder builder;

    public DialogButtonListener(ConfirmDialogBuilder confirmDialogBuilder, AccountResultCallback accountResultCallback, int i) {
        this.kind = i;
        this.builder = confirmDialogBuilder;
        this.dialog = accountResultCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function2 function2 = this.builder.positiveListener;
                DialogHandle dialogHandle = this.dialog;
                if (function2 != null) {
                    function2.b(dialogHandle, -1);
                }
                dialogHandle.dismiss();
                break;
            default:
                Function2 function22 = this.builder.negativeListener;
                DialogHandle dialogHandle2 = this.dialog;
                if (function22 != null) {
                    function22.b(dialogHandle2, -2);
                }
                dialogHandle2.dismiss();
                break;
        }
    }
}
