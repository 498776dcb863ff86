/*
 * Two coroutine bodies that show one of the dashboard fragment's two reminder lists: caseIndex 0
 * drives firstEmptyText and unitFieldOrFirstList, and any other value drives secondEmptyText and
 * secondList. For each run, invoke has create copy the list and fragment into a new instance, and
 * then runs its body. That body switches visibility and, for a non-empty list, installs a fresh
 * vertical LinearLayoutManager and an UpcomingReminderAdapter over that list.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.DashboardFragment;

import java.util.List;

import app.adapters.UpcomingReminderAdapter;
import app.ui2.DefineProductBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DashboardListUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A value of 0 selects the first list's views and any other value the second; create turns
     * every non-zero value into 1.
     */
    public final int caseIndex;
    public final DashboardFragment fragment;
    /**
     * The reminder items to show; the adapter is built on this list as given, and its emptiness
     * alone decides which view is visible.
     */
    public final List items;

    public DashboardListUpdateTask(List list, DashboardFragment dashboardFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.items = list;
        this.fragment = dashboardFragment;
    }

    /**
     * Builds a fresh instance through create, runs its body immediately, and returns Unit whatever
     * the body returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((DashboardListUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DashboardListUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new DashboardListUpdateTask(this.items, this.fragment, continuation, 0);
            default:
                return new DashboardListUpdateTask(this.items, this.fragment, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        DashboardFragment dashboardFragment = this.fragment;
        switch (i) {
            case 0:
                // Rethrows a failed resume value before any view is touched.
                ResultKt.throwOnFailure(obj);
                // An empty list shows the empty text and hides the RecyclerView. Otherwise the
                // text is hidden, the list is shown, and the layout manager and adapter are
                // replaced on every run.
                if (list.isEmpty()) {
                    // _binding is checked before each access; Intrinsics.checkNotNull throws
                    // NullPointerException if it is null at that moment.
                    DefineProductBinding defineProductBinding = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding);
                    ((TextView) defineProductBinding.firstEmptyText).setVisibility(View.VISIBLE);
                    DefineProductBinding defineProductBinding2 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding2);
                    ((RecyclerView) defineProductBinding2.unitFieldOrFirstList).setVisibility(View.GONE);
                } else {
                    DefineProductBinding defineProductBinding3 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding3);
                    ((TextView) defineProductBinding3.firstEmptyText).setVisibility(View.GONE);
                    DefineProductBinding defineProductBinding4 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding4);
                    ((RecyclerView) defineProductBinding4.unitFieldOrFirstList).setVisibility(View.VISIBLE);
                    DefineProductBinding defineProductBinding5 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding5);
                    ((RecyclerView) defineProductBinding5.unitFieldOrFirstList).setLayoutManager(new LinearLayoutManager(dashboardFragment.requireContext()));
                    DefineProductBinding defineProductBinding6 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding6);
                    ((RecyclerView) defineProductBinding6.unitFieldOrFirstList).setAdapter(new UpcomingReminderAdapter(list));
                }
                return unit;
            default:
                // Same logic as case 0, applied to the second pair of views.
                ResultKt.throwOnFailure(obj);
                if (list.isEmpty()) {
                    DefineProductBinding defineProductBinding7 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding7);
                    ((TextView) defineProductBinding7.secondEmptyText).setVisibility(View.VISIBLE);
                    DefineProductBinding defineProductBinding8 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding8);
                    ((RecyclerView) defineProductBinding8.secondList).setVisibility(View.GONE);
                } else {
                    DefineProductBinding defineProductBinding9 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding9);
                    ((TextView) defineProductBinding9.secondEmptyText).setVisibility(View.GONE);
                    DefineProductBinding defineProductBinding10 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding10);
                    ((RecyclerView) defineProductBinding10.secondList).setVisibility(View.VISIBLE);
                    DefineProductBinding defineProductBinding11 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding11);
                    ((RecyclerView) defineProductBinding11.secondList).setLayoutManager(new LinearLayoutManager(dashboardFragment.requireContext()));
                    DefineProductBinding defineProductBinding12 = dashboardFragment._binding;
                    Intrinsics.checkNotNull(defineProductBinding12);
                    ((RecyclerView) defineProductBinding12.secondList).setAdapter(new UpcomingReminderAdapter(list));
                }
                return unit;
        }
    }
}
