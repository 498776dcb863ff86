/*
 * Applies a batch of purchase invoices to PurchaseInvoicesFragment as a coroutine body, with type
 * choosing how. Type 0 appends a loaded page to the fragment's invoices list and updates its
 * paging state: offset, reachedEnd and loading. Any other type shows the given list as it is and
 * leaves that state alone. invoke builds a fresh copy through create and runs that copy's
 * invokeSuspend, so each run starts from a new instance that carries the same fragment and items.
 */
package app.ui;

import android.view.View;
import app.ui2.LoadingListBinding;
import ba.SuspendLambda;
import ir.tortaren.savinhesab.PurchaseInvoicesFragment;
import kotlin.jvm.functions.Function2;
import k3.ListAdapter;
import ka.Intrinsics;
import v9.Unit;
import kotlinx.coroutines.CoroutineScope;
import w9.CollectionsKt;
import y5.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseInvoicesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public final PurchaseInvoicesFragment fragment;
    /**
     * Holds either the page just loaded (type 0) or the full list to display (other types).
     */
    public final List items;

    public PurchaseInvoicesLoadCoroutine(PurchaseInvoicesFragment purchaseInvoicesFragment, List list, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.fragment = purchaseInvoicesFragment;
        this.items = list;
    }

    @Override // ja.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        switch (this.type) {
            case 0:
                invokeSuspend = ((PurchaseInvoicesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
                break;
            default:
                invokeSuspend = ((PurchaseInvoicesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
                break;
        }
        return invokeSuspend;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                // create keeps type 0 and turns every other type into 1, which invokeSuspend
                // treats the same way.
                List list = this.items;
                return new PurchaseInvoicesLoadCoroutine(this.fragment, list, continuation, 0);
            default:
                List list2 = this.items;
                return new PurchaseInvoicesLoadCoroutine(this.fragment, list2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = Unit.a;
        int type = this.type;
        PurchaseInvoicesFragment purchaseInvoicesFragment = this.fragment;
        List list = this.items;
        // 0 appends a loaded page to the list; otherwise the list is replaced
        switch (type) {
            case 0:
                ResultKt.b(obj);
                ArrayList arrayList = purchaseInvoicesFragment.invoices;
                // An offset of 0 marks the first page, so the progress view is swapped for the
                // list only then.
                if (purchaseInvoicesFragment.offset == 0) {
                    LoadingListBinding loadingListBinding = purchaseInvoicesFragment.binding;
                    Intrinsics.b(loadingListBinding);
                    loadingListBinding.progress.setVisibility(View.GONE);
                    LoadingListBinding loadingListBinding2 = purchaseInvoicesFragment.binding;
                    Intrinsics.b(loadingListBinding2);
                    loadingListBinding2.list.setVisibility(View.VISIBLE);
                }
                if (!list.isEmpty()) {
                    arrayList.addAll(list);
                    // offset grows by pageSize, not by list.size(). Example: with pageSize 20, a
                    // page of 20 invoices moves offset from 0 to 20. A later empty page leaves it
                    // at 20 and sets reachedEnd.
                    purchaseInvoicesFragment.offset += purchaseInvoicesFragment.pageSize;
                    k3.j0_2 listAdapter = purchaseInvoicesFragment.adapter;
                    if (listAdapter == null) {
                        Intrinsics.k("adapter");
                        throw null;
                    }
                    // The adapter receives a value built by CollectionsKt.P from the whole
                    // accumulated list, not from the new page alone.
                    listAdapter.n(CollectionsKt.P(arrayList));
                } else {
                    purchaseInvoicesFragment.reachedEnd = true;
                }
                // The empty state is only switched on here, and only when nothing has been loaded
                // at all.
                if (arrayList.isEmpty()) {
                    PurchaseInvoicesFragment.setEmptyState(purchaseInvoicesFragment, true);
                }
                // loading is cleared last, after the list and the flags reflect this page.
                purchaseInvoicesFragment.loading = false;
                return unit;
            default:
                ResultKt.b(obj);
                k3.j0_2 listAdapter2 = purchaseInvoicesFragment.adapter;
                if (listAdapter2 == null) {
                    Intrinsics.k("adapter");
                    throw null;
                }
                listAdapter2.n(list);
                PurchaseInvoicesFragment.setEmptyState(purchaseInvoicesFragment, list.isEmpty());
                return unit;
        }
    }
}
