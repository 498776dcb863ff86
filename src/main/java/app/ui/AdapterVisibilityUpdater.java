/*
 * Runnable that keeps the empty-list text of an IssuedChecksFragment in step with its adapter: the
 * text is hidden when the adapter's a() is above zero and shown otherwise. Both switch branches
 * perform the same steps, so the type given at construction does not change the outcome.
 */
package app.ui;

import android.view.View;

import app.ui2.ItemListBinding;

public final class AdapterVisibilityUpdater implements Runnable {
    /**
     * Only 0 is matched; any other value takes the default branch, which repeats the steps of case
     * 0.
     */
    public final int type;
    public final IssuedChecksFragment fragment;

    public AdapterVisibilityUpdater(IssuedChecksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                IssuedChecksFragment checkFormFragment = this.fragment;
                ItemListBinding itemListBinding = checkFormFragment.binding;
                ka.h.b(itemListBinding);
                View emptyText = itemListBinding.emptyText;
                k3.j0_2 itemAdapter = checkFormFragment.adapter;
                if (itemAdapter != null) {
                    // The empty text hides as soon as the adapter reports one or more items.
                    emptyText.setVisibility(itemAdapter.a() > 0 ? View.GONE : View.VISIBLE);
                    return;
                } else {
                    // With no adapter assigned, run ends here, and throw null raises a
                    // NullPointerException if ka.h.k returns, so post this only after the
                    // fragment's adapter is set.
                    ka.h.k("adapter");
                    throw null;
                }
            default:
                IssuedChecksFragment checkFormFragment2 = this.fragment;
                ItemListBinding itemListBinding2 = checkFormFragment2.binding;
                ka.h.b(itemListBinding2);
                View emptyText2 = itemListBinding2.emptyText;
                k3.j0_2 itemAdapter2 = checkFormFragment2.adapter;
                if (itemAdapter2 != null) {
                    emptyText2.setVisibility(itemAdapter2.a() > 0 ? View.GONE : View.VISIBLE);
                    return;
                } else {
                    ka.h.k("adapter");
                    throw null;
                }
        }
    }
}
