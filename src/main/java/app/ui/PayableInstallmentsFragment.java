/*
 * Builds a list screen with a search field backed by InstallmentInvoiceAdapter. v inflates the
 * layout and builds the ItemListBinding, D wires the database, the adapter and the search field,
 * and w drops the binding. binding therefore exists only between v and w, and D reads it twice, so
 * D must run in that window. Row actions come from three InstallmentActionHandler2 variants, each
 * holding this fragment.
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

import app.adapters.InstallmentInvoiceAdapter;
import app.tasks.DatabaseQueryFunction;
import app.tasks.SuspendTask;
import app.ui2.ItemListBinding;

public final class PayableInstallmentsFragment extends v2.v_2 {
    public ItemListBinding binding;
    public AppDatabase database;
    public InstallmentInvoiceAdapter adapter;
    public final ArrayList installments = new ArrayList();

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ka.h.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_payable_installments, viewGroup, false);
        // i always holds the id currently being looked up, so when a lookup returns null, the
        // exception names that first missing view. For example, if recyclerInstallments is absent,
        // i equals R.id.recyclerInstallments at the throw.
        int i = R.id.etSearch;
        TextInputEditText textInputEditText = (TextInputEditText) y5.u1_2.a(inflate, R.id.etSearch);
        if (textInputEditText != null) {
            i = R.id.recyclerInstallments;
            RecyclerView recyclerView = (RecyclerView) y5.u1_2.a(inflate, R.id.recyclerInstallments);
            if (recyclerView != null) {
                i = R.id.tvEmpty;
                TextView textView = (TextView) y5.u1_2.a(inflate, R.id.tvEmpty);
                if (textView != null) {
                    // The binding is built only when all three views were found. The cast of
                    // inflate to LinearLayout requires the layout's root to be a LinearLayout.
                    this.binding = new ItemListBinding((LinearLayout) inflate, textInputEditText, recyclerView, textView);
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    ka.h.d("getRoot(...)", linearLayout);
                    return linearLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void w() {
        super.w();
        // binding is cleared after super.w(), so any later read of binding sees null until v runs
        // again.
        this.binding = null;
    }

    @Override
    public final void D(View view) {
        ka.h.e("view", view);
        this.database = AppDatabase.Companion.getInstance(I());
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(17);
        InstallmentActionHandler2 installmentActionHandler2 = new InstallmentActionHandler2(this, 0);
        InstallmentActionHandler2 installmentActionHandler22 = new InstallmentActionHandler2(this, 1);
        InstallmentActionHandler2 installmentActionHandler23 = new InstallmentActionHandler2(this, 2);
        // The adapter receives DatabaseQueryFunction variant 17 and InstallmentActionHandler2
        // variants 0, 1 and 2, in that order.
        InstallmentInvoiceAdapter installmentInvoiceAdapter = new InstallmentInvoiceAdapter(databaseQueryFunction, installmentActionHandler2, installmentActionHandler22, installmentActionHandler23);
        this.adapter = installmentInvoiceAdapter;
        ItemListBinding itemListBinding = this.binding;
        ka.h.b(itemListBinding);
        RecyclerView recyclerView = itemListBinding.list;
        I();
        recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
        InstallmentInvoiceAdapter installmentInvoiceAdapter2 = this.adapter;
        if (installmentInvoiceAdapter2 == null) {
            ka.h.k("adapter");
            throw null;
        }
        // The adapter is attached before SuspendTask variant 23 is handed to va.y_2.s, and the
        // FilterTextWatcher with variant 10 is added last.
        recyclerView.setAdapter(installmentInvoiceAdapter2);
        va.y_2.s(androidx.lifecycle.q0_2.e(this), null, null, new SuspendTask(this, null, 23), 3);
        ItemListBinding itemListBinding2 = this.binding;
        ka.h.b(itemListBinding2);
        itemListBinding2.searchInput.addTextChangedListener(new FilterTextWatcher(10, this));
    }
}
