package app.bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the item_logo row (bank logo grid). The first argument is the id the optimiser
 * gave this binding among the merged ones; it is not needed.
 */
public final class DialogEditCashFundBinding {
    /**
     * Both fields are stored as given, with no checks.
     */
    public final ConstraintLayout root;
    public final ImageView imageViewLogo;

    /**
     * classId is neither stored nor read.
     */
    public DialogEditCashFundBinding(int classId, ConstraintLayout root, ImageView imageViewLogo) {
        this.root = root;
        this.imageViewLogo = imageViewLogo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
