/*
 * Closes a bottom sheet dialog when a view is clicked. The constructor's mode picks a switch
 * branch, and each branch dismisses the same stored dialog.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener2 implements View.OnClickListener {

    // 0 serves the customers screen, otherwise the suppliers screen
    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissClickListener2(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
