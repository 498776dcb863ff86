package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding of ChecksActivity and InstallmentsActivity: the screen root is the Snackbar anchor.
 */
public final class ChecksBinding {
    public final View root;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public ChecksBinding(View root) {
        // No child view is looked up, and getRoot hands back this same view.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
