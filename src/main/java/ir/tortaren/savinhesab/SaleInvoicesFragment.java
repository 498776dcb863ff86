/*
 * Shows a paged, searchable list of sale invoices. v inflates the layout and binds its views; D
 * builds the adapter with three SaleInvoiceActionHandler instances, wires the retry button, scroll
 * listener and search watcher, and either starts the first load or hands already-loaded invoices
 * to the new adapter. loadInvoices guards on loading and endReached, shows the progress bar for
 * the first page and passes the work to SaleInvoicesLoader. Results come back through
 * showSaleInvoices and showInvoices, which run InvoicePageLoader in mode 0 or 1. The public
 * getters expose the paging state kept in loading, offset, endReached and pageSize.
 */
package ir.tortaren.savinhesab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.AdapterCallback;

import listeners.ViewClickListener;

import app.adapters.InstallmentInvoiceAdapter;
import app.handlers.CallbackDispatcher;
import app.ui.FilterTextWatcher;
import app.ui.InvoiceListScrollListener;
import app.ui.SaleInvoiceActionHandler;
import app.ui.SaleInvoicesLoader;
import app.ui2.LoadingListBinding;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import ka.Intrinsics;

import v2.Fragment;
import v2.o_2;

import kotlinx.coroutines.Job;
import va.y_2;

import app.support.u1_2;

public final class SaleInvoicesFragment extends Fragment {
    /**
     * Created in D.
     */
    public InstallmentInvoiceAdapter adapter;
    public AppDatabase database;

    /**
     * Set at the end of v and cleared in w; most methods here read it through not-null checks, so
     * they need a live view.
     */
    public LoadingListBinding binding;
    public Job pendingJob;
    /**
     * Set true by loadInvoices; while it is true further loadInvoices calls return at once.
     */
    public boolean loading;
    /**
     * Page size of 50, returned by getListLimit.
     */
    public final int pageSize = 50;
    /**
     * An offset of 0 marks the first page, which loadInvoices shows with the progress bar instead
     * of the list.
     */
    public int offset;
    /**
     * Once true, loadInvoices and everything that calls it do nothing.
     */
    public boolean endReached;
    public boolean searching;
    /**
     * A fragment field, so it outlives w and keeps the loaded rows across view rebuilds;
     * allInvoices names this same list object, so a change made through either name appears in
     * both.
     */
    public final ArrayList invoices = new ArrayList();
    // Names the list helpers use: the search restores allInvoices (the loaded pages) when cleared.
    public final ArrayList allInvoices = invoices;
    public boolean isSearching;
    public Job searchJob;

    /**
     * Assigned once in the constructor from G, given a StartActivityForResult contract and a
     * CallbackDispatcher that holds code 21 and this fragment.
     */
    public final o_2 invoiceLauncher;

    public SaleInvoicesFragment() {
        ActivityResultContracts.StartActivityForResult caller = new ActivityResultContracts.StartActivityForResult();
        invoiceLauncher = (o_2) G(new CallbackDispatcher(21, this), caller);
    }

    // While the progress bar is showing, both the list and the empty message stay hidden.
    public static final void showEmptyState(SaleInvoicesFragment fragment, boolean empty) {
        Intrinsics.checkNotNull(fragment.binding);
        if (fragment.binding.progress.getVisibility() == View.VISIBLE) {
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.message.setVisibility(View.GONE);
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.list.setVisibility(View.GONE);
            return;
        }
        // With no progress showing, exactly one of the two is visible: empty true shows the
        // message and hides the list, false does the reverse.
        Intrinsics.checkNotNull(fragment.binding);
        fragment.binding.message.setVisibility(empty ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(fragment.binding);
        fragment.binding.list.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void D(View view) {
        Intrinsics.e("view", view);
        database = AppDatabase.Companion.getInstance(I());
        // The three handlers differ only by their index 0, 1 and 2, and go to the adapter
        // constructor in that order.
        SaleInvoiceActionHandler clickHandler = new SaleInvoiceActionHandler(this, 0);
        SaleInvoiceActionHandler deleteHandler = new SaleInvoiceActionHandler(this, 1);
        SaleInvoiceActionHandler editHandler = new SaleInvoiceActionHandler(this, 2);
        adapter = new InstallmentInvoiceAdapter(clickHandler, deleteHandler, editHandler);
        Intrinsics.checkNotNull(binding);
        // The retry button gets a ViewClickListener holding code 24 and this fragment.
        binding.retryButton.setOnClickListener(new ViewClickListener(24, this));
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.list;
        I();
        recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
        InstallmentInvoiceAdapter invoiceAdapter = adapter;
        if (invoiceAdapter == null) {
            Intrinsics.k("adapter");
            throw null;
        }
        recyclerView.setAdapter(invoiceAdapter);
        invoiceAdapter = adapter;
        if (invoiceAdapter == null) {
            Intrinsics.k("adapter");
            throw null;
        }
        invoiceAdapter.l(new AdapterCallback(3, this));
        Intrinsics.checkNotNull(binding);
        binding.list.addOnScrollListener(new InvoiceListScrollListener(1, this));
        // Loading only when the list is empty keeps pages already fetched when the view is
        // rebuilt, rather than starting again from offset 0; the new adapter is given them.
        if (invoices.isEmpty()) {
            loadInvoices();
        } else {
            // A fresh ArrayList copy is passed, so the adapter gets a separate list object from
            // invoices.
            adapter.n(new ArrayList(invoices));
        }
        Intrinsics.checkNotNull(binding);
        // The search watcher is attached last, after the first load has started or the kept rows
        // have been restored.
        binding.queryInput.addTextChangedListener(new FilterTextWatcher(17, this));
    }

    public final void loadInvoices() {
        // For example, a second call while a page is still marked loading returns at once; once
        // endReached is set, no call loads anything.
        if (loading || endReached) {
            return;
        }

        // Set before the loader is started, so any call made in the meantime is turned away by the
        // guard above.
        loading = true;
        // Only the first page blanks the screen; for later pages the list stays visible while more
        // rows load.
        if (offset == 0) {
            Intrinsics.checkNotNull(binding);
            binding.progress.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(binding);
            binding.list.setVisibility(View.GONE);
            Intrinsics.checkNotNull(binding);
            binding.message.setVisibility(View.GONE);
        }

        // The loading itself is done by SaleInvoicesLoader, built with this fragment and mode 1;
        // this method only sets the flags and the views above.
        y_2.s(q0_2.e(l()), null, null, new SaleInvoicesLoader(this, null, 1), 3);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_sale_invoices, container, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        int id = R.id.btnNewInvoice;
        MaterialButton btnNewInvoice = (MaterialButton) u1_2.a(inflate, R.id.btnNewInvoice);
        if (btnNewInvoice != null) {
            id = R.id.etSearch;
            TextInputEditText queryInput = (TextInputEditText) u1_2.a(inflate, R.id.etSearch);
            if (queryInput != null) {
                id = R.id.progressBar;
                ProgressBar progress = (ProgressBar) u1_2.a(inflate, R.id.progressBar);
                if (progress != null) {
                    id = R.id.recyclerInvoices;
                    RecyclerView list = (RecyclerView) u1_2.a(inflate, R.id.recyclerInvoices);
                    if (list != null) {
                        id = R.id.searchLayout;
                        // The search layout is only checked for presence and is not kept in the
                        // binding.
                        if (((TextInputLayout) u1_2.a(inflate, R.id.searchLayout)) != null) {
                            id = R.id.tvEmpty;
                            TextView tvEmpty = (TextView) u1_2.a(inflate, R.id.tvEmpty);
                            if (tvEmpty != null) {
                                // The layout's root must be a LinearLayout for this cast to
                                // succeed.
                                LinearLayout layout = (LinearLayout) inflate;
                                binding = new LoadingListBinding(layout, btnNewInvoice, queryInput, progress, list, tvEmpty);
                                Intrinsics.d("getRoot(...)", layout);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Same behaviour as showEmptyState, under a second name.
     */
    public static final void updateEmptyState(SaleInvoicesFragment fragment, boolean empty) {
        showEmptyState(fragment, empty);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLastPage() {
        return endReached;
    }

    public final int getListLimit() {
        return pageSize;
    }

    public final int getListOffset() {
        return offset;
    }

    /**
     * Uses the same guards as loadInvoices, so calling it while loading or after the last page has
     * no effect.
     */
    public final void loadNextPage() {
        loadInvoices();
    }

    // Reload after a result (CallbackDispatcher).
    public final void P() {
        loadInvoices();
    }

    // A loaded page is added to the list; a search result replaces what the list shows.
    public final void showSaleInvoices(java.util.List page) {
        new app.ui.InvoicePageLoader(this, page, null, 0).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final void showInvoices(java.util.List found) {
        // Same direct call, with mode 1 for a search result.
        new app.ui.InvoicePageLoader(this, found, null, 1).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void w() {
        super.w();
        // After this, loadInvoices on a first page or showEmptyState would fail its not-null check
        // until v builds a new binding.
        binding = null;
    }
}
