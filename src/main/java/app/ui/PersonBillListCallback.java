/*
 * Receives each list emitted by a flow and shows it in PersonBillActivity, keeping the activity's
 * items list and its adapter in step and toggling the empty state.
 */
package app.ui;

import ir.tortaren.savinhesab.PersonBillActivity;
import java.util.ArrayList;
import java.util.List;
import k3.j0_2;
import ka.Intrinsics;
import v9.Unit;
import w9.k_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class PersonBillListCallback implements FlowCollector {
    /**
     * Case 0 and the default branch run identical steps, so this value does not change the
     * outcome.
     */
    public final int variant;
    public final PersonBillActivity activity;

    public PersonBillListCallback(PersonBillActivity personBillActivity, int i2) {
        this.variant = i2;
        this.activity = personBillActivity;
    }

    // Both variants replace the shown bills with the emitted list.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                PersonBillActivity personBillActivity = this.activity;
                ArrayList arrayList = personBillActivity.items;
                // items is cleared and refilled in place, so the same ArrayList object stays in
                // the activity, holding only the emitted elements.
                arrayList.clear();
                arrayList.addAll(list);
                j0_2 itemAdapter = personBillActivity.adapter;
                // The adapter must be set before the first emission; otherwise this path ends in
                // throw null.
                if (itemAdapter == null) {
                    Intrinsics.k("adapter");
                    throw null;
                }
                itemAdapter.n(k_2.P(list));
                // An empty emission still clears items and updates the adapter before
                // updateEmptyState is passed true.
                PersonBillActivity.updateEmptyState(personBillActivity, list.isEmpty());
                return Unit.a;
            default:
                List list2 = (List) obj;
                PersonBillActivity personBillActivity2 = this.activity;
                ArrayList arrayList2 = personBillActivity2.items;
                arrayList2.clear();
                arrayList2.addAll(list2);
                j0_2 itemAdapter2 = personBillActivity2.adapter;
                if (itemAdapter2 == null) {
                    Intrinsics.k("adapter");
                    throw null;
                }
                itemAdapter2.n(k_2.P(list2));
                PersonBillActivity.updateEmptyState(personBillActivity2, list2.isEmpty());
                return Unit.a;
        }
    }
}
