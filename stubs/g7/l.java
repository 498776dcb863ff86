// Another name for g7.l_2 (com.google.android.material.snackbar.Snackbar under R8's names).
package g7;

import android.view.View;

public final class l extends l_2 {
    public l(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }

    public static l g(View view, CharSequence text, int duration) {
        return new l(com.google.android.material.snackbar.Snackbar.make(view, text, duration));
    }
}
