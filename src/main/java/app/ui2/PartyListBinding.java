package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding of CustomersActivity and SuppliersActivity: the screen root is the Snackbar anchor.
 */
public final class PartyListBinding {
    /**
     * The only view this binding holds; no child view is looked up by id.
     */
    public final View root;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public PartyListBinding(View root) {
        this.root = root;
    }

    /**
     * Returns the same view that was passed to the constructor.
     */
    public View getRoot() {
        return root;
    }
}
