// Another name for androidx.viewbinding.ViewBindings (view-binding runtime, not served): a = findChildViewById.
package y5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class u1_2 {
    private u1_2() {
    }

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
