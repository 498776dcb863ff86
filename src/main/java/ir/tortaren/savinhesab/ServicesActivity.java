/*
 * Lists the catalog's service products with a search box, on top of CatalogActivity. The layout is
 * wrapped in an InventoryPickerBinding with its other parts left null. ServiceListLoader fills the
 * shared list on the lifecycle scope. FilterTextWatcher 18 narrows that list as the user types.
 * The add button opens DefineServiceActivity.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.tasks.InventoryPickerBinding;
import app.ui.FilterTextWatcher;
import app.ui.ServiceActionListener;
import app.ui.ServiceListLoader;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;

/**
 * The services (products of type "service"), with the same search as the goods; a row opens the
 * service form or asks before deleting it.
 */
public final class ServicesActivity extends CatalogActivity {

    public InventoryPickerBinding binding;
    /**
     * Holds the MultiTypeListAdapter set in onCreate.
     */
    public k3.j0_2 adapter;
    // the loader fills items and the search filters allServices: one list under both names
    public final ArrayList<Product> allServices = new ArrayList<>();
    public final ArrayList<Product> items = allServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_services, null, false);
        // Only the root is supplied; the other four parts are null.
        binding = new InventoryPickerBinding(root, null, null, null, null);
        setContentView(root);
        // The database field is inherited; it is set here before the loader runs.
        database = AppDatabase.Companion.getInstance(this);
        // The two ServiceActionListener kinds, 0 and 1, give the row its two actions.
        adapter = new MultiTypeListAdapter(new ServiceActionListener(this, 0), new ServiceActionListener(this, 1));
        RecyclerView list = root.findViewById(R.id.rvServices);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) root.findViewById(R.id.etServiceSearch)).addTextChangedListener(new FilterTextWatcher(18, this));
        root.findViewById(R.id.btnAddService).setOnClickListener(
                v -> startActivity(new Intent(this, DefineServiceActivity.class)));
        // The load starts after the list and search are wired.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ServiceListLoader(this, null), 3);
    }
}
