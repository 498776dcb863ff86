package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EntityAdapter;
import app.ui.ActionHandler;
import app.ui.ActivityTaskCoroutine2;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;

/**
 * Picks a supplier for a document: a tapped row goes back as the "selected_supplier" result
 * (app.ui.ActionHandler kind 3).
 */
public final class SupplierPickerActivity extends AppCompatActivity {
    public static int classMarker;

    public View root;
    public AppDatabase database;
    public EntityAdapter adapter;
    public final ArrayList<Supplier> items = new ArrayList<>();

    /** Shows the suppliers whose name, company or phone contains the query (all for ""). */
    public static void applyFilter(SupplierPickerActivity activity, String query) {
        String needle = query.trim().toLowerCase(java.util.Locale.ROOT);
        ArrayList<Supplier> shown = new ArrayList<>();
        for (Supplier supplier : activity.items) {
            if (CustomerPickerActivity.matches(needle, supplier.getFirst_name(), supplier.getLast_name(), supplier.getCompany_name(), supplier.getPhone())) {
                shown.add(supplier);
            }
        }
        activity.adapter.n(shown);
        activity.root.findViewById(R.id.tvPartyPickerEmpty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void applySearch(SupplierPickerActivity activity, String query) {
        applyFilter(activity, query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_party_picker, null, false);
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = new EntityAdapter(new ActionHandler(3, this));
        RecyclerView list = root.findViewById(R.id.rvPartyPicker);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // TaggedHolder sends any kind other than 19-21 to the supplier picker's search.
        ((SearchView) root.findViewById(R.id.svPartyPicker)).setOnQueryTextListener(new TaggedHolder(25, this));
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActivityTaskCoroutine2(this, null, 19), 3);
    }
}
