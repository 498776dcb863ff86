package ir.tortaren.savinhesab;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.adapters.InstallmentInvoiceAdapter;
import app.handlers.CallbackDispatcher;
import app.ui.FilterTextWatcher;
import app.ui.InvoiceListScrollListener;
import app.ui.PurchaseInvoiceActionHandler;
import app.ui.PurchaseInvoicesLoadTask;
import app.ui2.LoadingListBinding;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import ka.Intrinsics;

import v2.Fragment;
import v2.o_2;

import va.y_2;

/**
 * Paged purchase-invoice list with search, the sister of SaleInvoicesFragment. The pages loaded
 * so far live on the fragment, so they survive while the view is rebuilt.
 */
public final class PurchaseInvoicesFragment extends Fragment {
    public InstallmentInvoiceAdapter adapter;
    public AppDatabase database;

    public LoadingListBinding binding;
    public Job searchJob;
    public boolean loading;
    public boolean reachedEnd;
    /**
     * With offset at 0 nothing is shown yet: the first load brings up the progress bar and hides
     * the list and message.
     */
    public final int pageSize = 50;
    public int offset;
    public final ArrayList invoices = new ArrayList();
    // The search restores this list when the query is cleared; it is the list of loaded pages.
    public final ArrayList allInvoices = invoices;

    public final o_2 invoiceDetailLauncher;
    public final ActivityResultLauncher<Intent> editLauncher;

    public PurchaseInvoicesFragment() {
        // Created in the constructor, so the launchers exist before any view is built. A change
        // made in the detail or edit screen reloads the list from its first page.
        invoiceDetailLauncher = G(new CallbackDispatcher(20, this), new ActivityResultContracts.StartActivityForResult());
        editLauncher = G(new CallbackDispatcher(20, this), new ActivityResultContracts.StartActivityForResult()).launcher;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLastPage() {
        return reachedEnd;
    }

    // While the progress bar is showing, both the list and the empty message stay hidden.
    public static final void setEmptyState(PurchaseInvoicesFragment fragment, boolean empty) {
        Intrinsics.checkNotNull(fragment.binding);
        // The empty flag is ignored here, so a call made after loading ends has to set the real
        // state.
        if (fragment.binding.progress.getVisibility() == View.VISIBLE) {
            fragment.binding.message.setVisibility(View.GONE);
            fragment.binding.list.setVisibility(View.GONE);
            return;
        }
        fragment.binding.message.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.binding.list.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as setEmptyState.
     */
    public static final void updateEmptyState(PurchaseInvoicesFragment fragment, boolean empty) {
        setEmptyState(fragment, empty);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        // Same views as the sale list, so the same layout serves both.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_sale_invoices, container, false);
        binding = new LoadingListBinding(layout, (MaterialButton) layout.findViewById(R.id.btnNewInvoice),
                (TextInputEditText) layout.findViewById(R.id.etSearch), (ProgressBar) layout.findViewById(R.id.progressBar),
                (RecyclerView) layout.findViewById(R.id.recyclerInvoices), (TextView) layout.findViewById(R.id.tvEmpty));
        return layout;
    }

    @Override
    public final void D(View view) {
        Intrinsics.e("view", view);
        database = AppDatabase.Companion.getInstance(I());
        // 0 opens the details, 1 prints, 2 edits; the adapter takes them in this order.
        adapter = new InstallmentInvoiceAdapter(new PurchaseInvoiceActionHandler(this, 0),
                new PurchaseInvoiceActionHandler(this, 1), new PurchaseInvoiceActionHandler(this, 2));
        // Vertical and not reversed, so the first loaded invoice sits at the top.
        binding.list.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new InvoiceListScrollListener(0, this));
        // The new-invoice button: a saved purchase reloads the list as an edit does.
        binding.retryButton.setOnClickListener(button -> editLauncher.launch(new Intent(I(), QuickPurchaseActivity.class)));
        // When the view is rebuilt with pages already loaded, they are shown again without
        // reloading. The adapter gets a copy, not the invoices list itself.
        if (invoices.isEmpty()) {
            loadNextPage();
        } else {
            adapter.n(new ArrayList(invoices));
        }
        // Added after the adapter holds its rows.
        binding.queryInput.addTextChangedListener(new FilterTextWatcher(13, this));
    }

    /**
     * Does nothing without a binding check, so it must only run while the view exists.
     */
    public final void loadNextPage() {
        // No second load starts while one runs or after the last page came back empty.
        if (loading || reachedEnd) {
            return;
        }
        // Set before the task starts, so further scroll events during the load return at the guard
        // above.
        loading = true;
        // Only the first page hides the list; later pages load under the rows already shown.
        if (offset == 0) {
            binding.progress.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
            binding.message.setVisibility(View.GONE);
        }
        y_2.s(q0_2.e(l()), null, null, new PurchaseInvoicesLoadTask(this), 3);
    }

    // Reload after a result (CallbackDispatcher 20).
    public final void P() {
        loadNextPage();
    }

    @Override
    public final void w() {
        super.w();
        // Dropped with the view. invoices, offset and reachedEnd stay on the fragment, so the next
        // view shows the same pages.
        binding = null;
    }
}
