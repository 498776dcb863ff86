/*
 * Shows a searchable list backed by the vahed repository. v inflates the layout and keeps the
 * binding. D then wires the repository, a MultiTypeListAdapter with two VahedActionHandler
 * callbacks and a vertical RecyclerView, starts loading, and attaches the search watcher. w drops
 * the binding, so the binding is non-null only between v and w, and D expects v to have run first.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import app.adapters.MultiTypeListAdapter;
import app.db.VahedRepository;
import app.tasks.EmptyViewBinding;

public final class InvoiceListFragment extends v2.v_2 {

    public EmptyViewBinding binding;

    public final ArrayList items = new ArrayList();

    public VahedRepository repository;

    public MultiTypeListAdapter adapter;

    // The unit loader reads the repository under this name.
    public final VahedRepository getVahedDao() {
        // This is null until D assigns it, so callers must run after the view is created.
        return repository;
    }

    @Override
    public final void D(View view) {
        this.repository = AppDatabase.Companion.getInstance(I()).vahedRepository();
        VahedActionHandler vahedActionHandler = new VahedActionHandler(this, 0);
        VahedActionHandler vahedActionHandler2 = new VahedActionHandler(this, 1);
        // Handler 0 and handler 1 go to the adapter in that order, and both hold this fragment.
        this.adapter = new MultiTypeListAdapter(vahedActionHandler, vahedActionHandler2);
        EmptyViewBinding emptyViewBinding = this.binding;
        ka.h.b(emptyViewBinding);
        RecyclerView recyclerView = (RecyclerView) emptyViewBinding.third;
        I();
        recyclerView.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
        MultiTypeListAdapter multiTypeListAdapter = this.adapter;
        if (multiTypeListAdapter == null) {
            ka.h.k("adapter");
            throw null;
        }
        recyclerView.setAdapter(multiTypeListAdapter);
        // The list is loaded by ActivityTaskCoroutine2 on the fragment's scope before the
        // FilterTextWatcher is attached to the search field.
        va.y_2.s(androidx.lifecycle.q0_2.e(this), null, null, new ActivityTaskCoroutine2(this, null, 5), 3);
        EmptyViewBinding searchBinding = this.binding;
        ka.h.b(searchBinding);
        ((TextInputEditText) searchBinding.second).addTextChangedListener(new FilterTextWatcher(20, this));
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        EmptyViewBinding inflatedBinding = EmptyViewBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        LinearLayout linearLayout = (LinearLayout) inflatedBinding.first;
        return linearLayout;
    }

    @Override
    public final void w() {
        super.w();
        // Clearing the binding after super.w() stops the fragment from holding the destroyed view
        // hierarchy; D must not run again without v.
        this.binding = null;
    }
}
