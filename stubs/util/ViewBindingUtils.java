// Another name for androidx.viewbinding.ViewBindings (view-binding runtime, not served): findChildView = findChildViewById.
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
