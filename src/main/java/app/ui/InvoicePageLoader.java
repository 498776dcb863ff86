/*
 * Runs on a coroutine to push sale invoices into the fragment's list adapter, in one of two phases
 * fixed at construction. Phase 0 merges a newly loaded page into the fragment's accumulated
 * invoices and advances its paging state, while phase 1 shows the given list as it is. invoke
 * builds a fresh instance through create, carrying over the fragment, list and phase, and runs its
 * body at once with a Unit result. The fragment's adapter must be initialized, and the binding
 * must be present when phase 0 handles the first page.
 */
package app.ui;

import android.view.View;
import ir.tortaren.savinhesab.SaleInvoicesFragment;

import java.util.ArrayList;
import java.util.List;

import coroutine.SuspendTask;
import functions.TwoArgFunction;
import androidx.recyclerview.widget.ListAdapter;
import runtime.NullChecks;
import app.ui2.LoadingListBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import util.ResultChecks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class InvoicePageLoader extends SuspendTask implements TwoArgFunction<Object, Object, Object> {
    // 0 appends a loaded page to the list; any other value replaces the adapter's items
    public final int phase;
    public final SaleInvoicesFragment fragment;
    public final List items;

    public InvoicePageLoader(SaleInvoicesFragment saleInvoicesFragment, List list, Continuation continuation, int i) {
        super(2, continuation);
        this.phase = i;
        this.fragment = saleInvoicesFragment;
        this.items = list;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.phase;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches do the same thing: bind a new instance to the caller's
                // continuation and run it straight through.
                InvoicePageLoader invoicePageLoader = (InvoicePageLoader) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                invoicePageLoader.invokeSuspend(unit);
                return unit;
            default:
                InvoicePageLoader invoicePageLoader2 = (InvoicePageLoader) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                invoicePageLoader2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.phase) {
            case 0:
                List list = this.items;
                return new InvoicePageLoader(this.fragment, list, continuation, 0);
            default:
                List list2 = this.items;
                return new InvoicePageLoader(this.fragment, list2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.phase;
        Unit unit = Unit.INSTANCE;
        SaleInvoicesFragment fragment = this.fragment;
        List items = this.items;
        switch (i) {
            case 0:
                // Rethrows if the coroutine resumed with a failure, so a failed load never touches
                // the list or the paging state.
                ResultChecks.throwIfFailure(obj);
                ArrayList allItems = fragment.invoices;
                // An offset of 0 marks the first page, so the progress indicator is swapped for
                // the list only on that call.
                if (fragment.offset == 0) {
                    LoadingListBinding loadingListBinding = fragment.binding;
                    NullChecks.checkNotNull(loadingListBinding);
                    loadingListBinding.progress.setVisibility(View.GONE);
                    LoadingListBinding loadingListBinding2 = fragment.binding;
                    NullChecks.checkNotNull(loadingListBinding2);
                    loadingListBinding2.list.setVisibility(View.VISIBLE);
                }
                if (!items.isEmpty()) {
                    allItems.addAll(items);
                    // The offset grows by the page size, not by the number of rows received; with
                    // a page size of 20, a page of 7 still moves the offset from 0 to 20.
                    fragment.offset += fragment.pageSize;
                    ListAdapter itemAdapter = fragment.adapter;
                    if (itemAdapter == null) {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                    // Submits a snapshot copy of the accumulated list, so the adapter gets a
                    // separate instance rather than the list that later pages keep mutating.
                    itemAdapter.submitList(CollectionsKt.toList(allItems));
                } else {
                    // An empty page only sets the end flag; the accumulated list and the adapter
                    // are left as they were.
                    fragment.endReached = true;
                }
                if (allItems.isEmpty()) {
                    SaleInvoicesFragment.updateEmptyState(fragment, true);
                }
                // The loading flag is cleared last, after the list and the empty state have been
                // updated.
                fragment.loading = false;
                return unit;
            default:
                ResultChecks.throwIfFailure(obj);
                ListAdapter itemAdapter2 = fragment.adapter;
                if (itemAdapter2 == null) {
                    NullChecks.throwUninitialized("adapter");
                    throw null;
                }
                itemAdapter2.submitList(items);
                // Unlike phase 0, this both shows and hides the empty message, because the list is
                // replaced rather than extended.
                SaleInvoicesFragment.updateEmptyState(fragment, items.isEmpty());
                return unit;
        }
    }
}
