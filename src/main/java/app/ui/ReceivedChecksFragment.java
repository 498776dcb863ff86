/*
 * Builds a list screen of checks with a search field. v inflates the layout into an
 * ItemListBinding; D wires FinanceListAdapter with five CheckActionHandler variants, calls
 * loadChecks and attaches a search watcher; w clears the binding. loadChecks can be called again
 * to repeat that step, while refreshList and reload only act on the existing adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import app.tasks.SuspendTask;
import app.ui2.ItemListBinding;

public final class ReceivedChecksFragment extends v2.v_2 {
    public AppDatabase database;
    public ItemListBinding binding;
    public FinanceListAdapter adapter;
    public final ArrayList checks = new ArrayList();

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ka.h.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_received_checks, viewGroup, false);
        // i2 tracks the id being looked up, so either throw names the first view that was not
        // found. Both throw statements build the same message.
        int i2 = R.id.etSearch;
        TextInputEditText textInputEditText = (TextInputEditText) y5.u1_2.a(inflate, R.id.etSearch);
        if (textInputEditText != null) {
            i2 = R.id.recyclerChecks;
            RecyclerView recyclerView = (RecyclerView) y5.u1_2.a(inflate, R.id.recyclerChecks);
            if (recyclerView != null) {
                i2 = R.id.tvEmpty;
                TextView textView = (TextView) y5.u1_2.a(inflate, R.id.tvEmpty);
                if (textView != null) {
                    // The root is cast to LinearLayout both for the binding and for the returned
                    // view, so the layout's root must be a LinearLayout.
                    this.binding = new ItemListBinding((LinearLayout) inflate, textInputEditText, recyclerView, textView);
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    ka.h.d("getRoot(...)", linearLayout);
                    return linearLayout;
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void w() {
        super.w();
        // From here until v runs again, binding is null, so code that reads it, such as D, must
        // run between v and w.
        this.binding = null;
    }

    @Override
    public final void D(View view) {
        ka.h.e("view", view);
        this.database = AppDatabase.Companion.getInstance(I());
        CheckActionHandler receivedCheckActionHandler = new CheckActionHandler(this, 0);
        CheckActionHandler receivedCheckActionHandler2 = new CheckActionHandler(this, 1);
        CheckActionHandler receivedCheckActionHandler3 = new CheckActionHandler(this, 2);
        CheckActionHandler receivedCheckActionHandler4 = new CheckActionHandler(this, 3);
        CheckActionHandler receivedCheckActionHandler5 = new CheckActionHandler(this, 4);
        // The five CheckActionHandler objects each hold this fragment and differ only by variant,
        // from 0 to 4. The adapter receives them in that order.
        FinanceListAdapter financeListAdapter = new FinanceListAdapter(receivedCheckActionHandler, receivedCheckActionHandler2, receivedCheckActionHandler3, receivedCheckActionHandler4, receivedCheckActionHandler5);
        this.adapter = financeListAdapter;
        ItemListBinding itemListBinding = this.binding;
        ka.h.b(itemListBinding);
        RecyclerView recyclerView = itemListBinding.list;
        I();
        recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
        FinanceListAdapter financeListAdapter2 = this.adapter;
        if (financeListAdapter2 != null) {
            recyclerView.setAdapter(financeListAdapter2);
            // loadChecks runs only after the adapter is on the RecyclerView, and the
            // FilterTextWatcher with variant 16 is added after it.
            loadChecks();
            ItemListBinding itemListBinding2 = this.binding;
            ka.h.b(itemListBinding2);
            itemListBinding2.searchInput.addTextChangedListener(new FilterTextWatcher(16, this));
            return;
        }
        ka.h.k("adapter");
        throw null;
    }

    public final void loadChecks() {
        // Each call builds a new SuspendTask, variant 29, for this fragment and hands it to
        // va.y_2.s with the fragment's androidx.lifecycle.q0_2.e scope.
        va.y_2.s(androidx.lifecycle.q0_2.e(this), null, null, new SuspendTask(this, null, 29), 3);
    }

    // The list follows the checks table by itself; after a settlement the rows are bound again.
    public final void refreshList() {
        // adapter is assigned in D, so this method must not be called before D has run.
        adapter.c();
    }

    public final void reload() {
        // reload only delegates to refreshList, so it starts no new SuspendTask and does not call
        // loadChecks.
        refreshList();
    }
}
