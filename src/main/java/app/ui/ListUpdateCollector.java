/*
 * Receives each emitted list for PersonsReportFragment and mirrors it into the fragment's items,
 * its adapter and its empty-state view.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateCollector implements ya.h {

    public final int action;

    public final PersonsReportFragment fragment;

    public ListUpdateCollector(PersonsReportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object obj, kotlin.coroutines.Continuation continuation) {
        int action = this.action;
        PersonsReportFragment personsReportFragment = this.fragment;
        List list = (List) obj;
        // Both action values run identical steps. The items list is cleared and refilled, the
        // adapter gets w9.k_2.P of the list through n, and an empty list switches on the empty
        // state.
        switch (action) {
            case 0:
                ArrayList items = personsReportFragment.items;
                items.clear();
                items.addAll(list);
                k3.j0_2 listAdapter = personsReportFragment.adapter;
                // A null adapter here means d ran before the fragment set it, and the call ends in
                // ka.h.k and a throw.
                if (listAdapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                listAdapter.n(w9.k_2.P(list));
                PersonsReportFragment.updateEmptyState(personsReportFragment, list.isEmpty());
                return v9.m_2.a;
            default:
                ArrayList otherItems = personsReportFragment.items;
                otherItems.clear();
                otherItems.addAll(list);
                k3.j0_2 otherAdapter = personsReportFragment.adapter;
                if (otherAdapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                otherAdapter.n(w9.k_2.P(list));
                PersonsReportFragment.updateEmptyState(personsReportFragment, list.isEmpty());
                return v9.m_2.a;
        }
    }
}
