// Another name for g7.l_2 (com.google.android.material.snackbar.Snackbar under R8's names).
package g7;

import android.view.View;

public final class SnackbarHelper extends l_2 {
    public SnackbarHelper(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }

    public static SnackbarHelper g(View view, CharSequence text, int duration) {
        return new SnackbarHelper(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }
}
