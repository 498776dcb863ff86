// Another name for s6.b_2 (com.google.android.material.dialog.MaterialAlertDialogBuilder).
package b0;

import android.content.Context;

import s6.b_2;

public class AlertDialogBuilder extends b_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
