/*
 * Shows a searchable list of issued checks. v inflates the layout and builds an ItemListBinding
 * from three views found by id. D then opens the database, builds a FinanceListAdapter from five
 * callbacks, attaches it to the list with a vertical layout and starts loading, and w drops the
 * binding. The binding is therefore only valid between v and w, and refreshList needs the adapter
 * that D creates.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.DatabaseQueryFunction;
import app.tasks.SuspendTask;
import app.ui2.ItemListBinding;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;

import ka.Intrinsics;

import v2.v_2;

import va.BuildersKt;

import app.support.u1_2;

import java.util.ArrayList;

public final class IssuedChecksFragment extends v_2 {

        public ItemListBinding binding;

        public AppDatabase database;
        public FinanceListAdapter adapter;
        public final ArrayList items = new ArrayList<>();

        @Override
        public final void D(View view) {
            Intrinsics.checkNotNullParameter("view", view);
            database = AppDatabase.Companion.getInstance(this.I());
            // The four CheckActionListener instances share this fragment and differ only by index
            // 0 to 3. The adapter receives them in that order, with DatabaseQueryFunction(16)
            // placed between the third and the fourth.
            CheckActionListener function1 = new CheckActionListener(this ,0 );
                    CheckActionListener function1a = new CheckActionListener(this ,1 );
                    CheckActionListener function1b = new CheckActionListener(this ,2 );
                    DatabaseQueryFunction function12 = new DatabaseQueryFunction(16);
            CheckActionListener function1c = new CheckActionListener(this ,3 );
            this.adapter = new FinanceListAdapter(function1, function1a, function1b, function12, function1c);
            ItemListBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = binding.list;
            this.I();
            recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
            FinanceListAdapter supplierViewHolder = this.adapter;
            if (supplierViewHolder != null) {
                recyclerView.setAdapter(supplierViewHolder);
                // loadChecks runs only after setAdapter. The FilterTextWatcher with code 9 is
                // attached after the first load has been launched.
                this.loadChecks();
                ItemListBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.searchInput.addTextChangedListener(new FilterTextWatcher(9, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }

        public final void loadChecks() {
            // Each call launches a new SuspendTask with code 21 for this fragment, and nothing
            // here cancels an earlier launch.
            BuildersKt.launch(q0_2.e(this), null, null, new SuspendTask(this,  null,  21), 3);
        }


        @Override
        public final View v(LayoutInflater inflater , ViewGroup parent) {
            Intrinsics.checkNotNullParameter("inflater", inflater);
            View inflate = inflater.inflate(R.layout.fragment_issued_checks, parent, false);
            // id always holds the id currently being looked up, so a missing view makes the
            // exception name exactly that resource; for example, R.id.recyclerChecks is named when
            // the list is absent.
            int id = R.id.etSearch;
            TextInputEditText textInputEditText = (TextInputEditText) u1_2.a(inflate, R.id.etSearch);
            if (textInputEditText != null) {
                id = R.id.recyclerChecks;
                RecyclerView recyclerView = (RecyclerView) u1_2.a(inflate, R.id.recyclerChecks);
                if (recyclerView != null) {
                    id = R.id.tvEmpty;
                    TextView textView = (TextView) u1_2.a(inflate, R.id.tvEmpty);
                    if (textView != null) {
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        this.binding = new ItemListBinding(linearLayout, textInputEditText, recyclerView, textView);
                        Intrinsics.checkNotNullExpressionValue("getRoot(...)", linearLayout);
                        return linearLayout;
                    }
                }
            }
            // This line is reached only when one of the three lookups returns null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }

        @Override
        public final void w() {
            // binding is cleared after the superclass call, so any later checkNotNull on it, as in
            // D, throws until v runs again.
            super.w();
            this.binding = null;
        }

    // The list follows the checks table by itself; after a settlement the rows are bound again.
    public final void refreshList() {
        // adapter is assigned in D, so calling this before D throws a NullPointerException.
        adapter.c();
    }

    /**
     * reload has the same effect as refreshList and adds nothing to it.
     */
    public final void reload() {
        refreshList();
    }
}
