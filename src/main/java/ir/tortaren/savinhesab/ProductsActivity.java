/*
 * Lists the goods and lets them be added, edited or deleted. onCreate binds the layout and
 * registers editProductLauncher with CallbackDispatcher 19 as its result callback. It builds the
 * adapter from ProductActionHandler kinds 0 and 1 and attaches FilterTextWatcher 12 to the search
 * box. Finally it starts SuspendTask 25 with the lifecycle scope. The add button opens
 * DefineProductActivity through the same launcher that row edits use, so both paths return to the
 * same callback.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.binding.ProductsBinding;
import app.handlers.CallbackDispatcher;
import app.tasks.SuspendTask;
import app.ui.FilterTextWatcher;
import app.ui.ProductActionHandler;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;

/**
 * The goods (dashboard tile define_product): search over name, barcode, category and unit; a row
 * opens the product form through editProductLauncher or asks before deleting it.
 */
public final class ProductsActivity extends CatalogActivity {

    public ProductsBinding binding;
    // CallbackDispatcher 19 reads the same binding under this name
    public ProductsBinding v0;
    public k3.j0_2 adapter;
    // the loader fills items and the search filters allProducts: one list under both names
    public final ArrayList<Product> allProducts = new ArrayList<>();
    public final ArrayList<Product> items = allProducts;
    /**
     * Registered in onCreate because the Activity Result API refuses registration once the
     * lifecycle has reached STARTED.
     */
    public ActivityResultLauncher<Intent> editProductLauncher;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductsBinding.inflate(getLayoutInflater());
        v0 = binding;
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        editProductLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new CallbackDispatcher(19, this));
        // The two handler kinds are the adapter's two row callbacks, passed in the order the
        // adapter takes them.
        adapter = new MultiTypeListAdapter(new ProductActionHandler(this, 0), new ProductActionHandler(this, 1));
        RecyclerView list = binding.root.findViewById(R.id.rvProducts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) binding.root.findViewById(R.id.etProductSearch)).addTextChangedListener(new FilterTextWatcher(12, this));
        binding.root.findViewById(R.id.btnAddProduct).setOnClickListener(
                v -> editProductLauncher.launch(new Intent(this, DefineProductActivity.class)));
        // Started last, once the adapter, the search watcher and the launcher all exist.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 25), 3);
    }
}
