/*
 * Shows the stock movement of one product, after that product is chosen. onCreate sets up an empty
 * list and opens ProductInventoryPickerActivity at once. Clicking binding.extra opens the picker
 * again. When the picker returns RESULT_OK with data, the chosen id is stored and
 * ReportFlowsKt.loadProductInventory runs for it. A cancelled pick leaves the current product and
 * list as they were.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.MultiTypeListAdapter;
import app.binding.ProductsBinding;
import app.tasks.ActionHandler;
import app.tasks.ReportFlowsKt;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.ProductInventory;

/**
 * Stock movement of one product: every invoice line with its running stock. The product is
 * picked first; tapping the title picks another.
 */
public final class ProductInventoryActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult checks to tell the picker's reply apart from other
     * results.
     */
    public static final int PICK_PRODUCT = 1002;

    public ProductsBinding binding;
    public AppDatabase database;
    public MultiTypeListAdapter adapter;
    public final ArrayList<ProductInventory> items = new ArrayList<>();
    public long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductsBinding.inflateProductInventory(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = new MultiTypeListAdapter(new ActionHandler(28, this));
        RecyclerView list = (RecyclerView) binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        binding.extra.setOnClickListener(v -> pickProduct());
        pickProduct();
    }

    public final void pickProduct() {
        Intent intent = new Intent(this, ProductInventoryPickerActivity.class);
        // false sets the picker's productsOnly to false. Without this extra the picker would
        // default to true.
        intent.putExtra("is_purchase", false);
        startActivityForResult(intent, PICK_PRODUCT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PRODUCT && resultCode == RESULT_OK && data != null) {
            // A reply that lacks selected_product_id yields 0, and that 0 is still passed to the
            // loader.
            productId = data.getLongExtra("selected_product_id", 0L);
            ReportFlowsKt.loadProductInventory(this, productId);
        }
    }
}
