package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.adapters.TransactionType;
import app.tasks.ActionHandler;
import app.tasks.InventoryPickerBinding;
import app.tasks.SuspendTask;
import app.ui.ProductScanListener;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;

/**
 * Picks a product for a report, by a tapped row or a scanned barcode; the id goes back as
 * "selected_product_id". Services are offered only when "is_purchase" is false (product profit).
 */
public final class ProductInventoryPickerActivity extends AppCompatActivity {
    public InventoryPickerBinding binding;
    public AppDatabase database;
    public MultiTypeListAdapter adapter;
    // the loader fills items and the barcode match reads products: one list under both names
    public final ArrayList<Product> items = new ArrayList<>();
    public final ArrayList<Product> products = items;
    public boolean productsOnly;
    public ActivityResultLauncher<Intent> barcodeScannerLauncher;
    public ActivityResultLauncher<String> cameraPermissionLauncher;

    /** Shows the products whose name, barcode or category contains the query (all for ""). */
    public static void applyFilter(ProductInventoryPickerActivity activity, String query) {
        ArrayList<Product> shown = ProductPickerActivity.filter(activity.items, query);
        activity.adapter.n(shown);
        ((View) activity.binding.emptyView).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void applySearch(ProductInventoryPickerActivity activity, String query) {
        applyFilter(activity, query);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InventoryPickerBinding.inflate(getLayoutInflater());
        LinearLayout root = (LinearLayout) binding.root;
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        productsOnly = getIntent().getBooleanExtra("is_purchase", true);
        // ActionHandler's default kind returns the tapped product
        adapter = new MultiTypeListAdapter(new ActionHandler(29, this), TransactionType.PURCHASE);
        RecyclerView list = root.findViewById(R.id.recyclerProducts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        barcodeScannerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new ProductScanListener(this, 1));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new ProductScanListener(this, 0));
        root.findViewById(R.id.btnScanBarcode).setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                barcodeScannerLauncher.launch(new Intent(this, BarcodeScannerActivity.class));
            } else {
                cameraPermissionLauncher.launch("android.permission.CAMERA");
            }
        });
        ((SearchView) binding.searchView).setOnQueryTextListener(new TaggedHolder(20, this));
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 24), 3);
    }
}
