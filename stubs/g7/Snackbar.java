// Another name for g7.l_2 (com.google.android.material.snackbar.Snackbar under R8's names).
package g7;

import android.view.View;

public final class Snackbar extends l_2 {
    public Snackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }

    public static Snackbar g(View view, CharSequence text, int duration) {
        return new Snackbar(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }
}
