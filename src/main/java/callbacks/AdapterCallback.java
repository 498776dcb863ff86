/*
 * Observes an adapter and recomputes on whole-list changes, inserts and removals through changed.
 * Only kind 3 does anything, and for it the owner must be a SaleInvoicesFragment, whose empty
 * message follows whether the adapter holds zero items.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.SaleInvoicesFragment;

/**
 * Watches an adapter's contents; kind 3 shows or hides the sale invoices' empty message.
 */
public final class AdapterCallback extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object owner;

    public AdapterCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private void changed() {
        if (kind == 3) {
            SaleInvoicesFragment fragment = (SaleInvoicesFragment) owner;
            // The binding is null once the fragment's view is gone, so a late notification does
            // nothing.
            if (fragment.binding != null && fragment.adapter != null) {
                SaleInvoicesFragment.showEmptyState(fragment, fragment.adapter.getItemCount() == 0);
            }
        }
    }

    @Override
    public void onChanged() {
        changed();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        changed();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        changed();
    }
}
