// Another name for s6.b_2 (com.google.android.material.dialog.MaterialAlertDialogBuilder).
package s6;

import android.content.Context;

import s6.b_2;

public class DialogBuilder extends b_2 {
    public DialogBuilder(Context context) {
        super(context);
    }
}
