// Stands for com.google.android.material.snackbar.Snackbar under R8's names (its constructor is private, so this holds one): g = make, h = setBackgroundTint, i = setTextColor, j = show.
package g7;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class l_2 {
    public final Snackbar snackbar;

    public l_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static l_2 g(View view, CharSequence text, int duration) {
        return new l_2(Snackbar.make(view, text, duration));
    }

    public final l_2 h(int color) {
        snackbar.setBackgroundTint(color);
        return this;
    }

    public final l_2 i(int color) {
        snackbar.setTextColor(color);
        return this;
    }

    public final void j() {
        snackbar.show();
    }
}
