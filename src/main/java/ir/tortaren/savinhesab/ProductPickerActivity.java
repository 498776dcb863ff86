package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.adapters.TransactionType;
import app.tasks.InventoryPickerBinding;
import app.ui.ActionHandler;
import app.ui.ProductPickerCallback;
import app.ui.ProductPickerLoader;
import holder.TaggedHolder;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks a product for an invoice line, by a tapped row or a scanned barcode; the id goes back as
 * "SELECTED_PRODUCT_ID". A purchase ("is_purchase") offers goods only and shows purchase prices.
 */
public final class ProductPickerActivity extends AppCompatActivity {
    public static final int classMarker = 0;

    public InventoryPickerBinding binding;
    public AppDatabase database;
    public MultiTypeListAdapter adapter;
    // the loader fills items and the barcode match reads products: one list under both names
    public final ArrayList<Product> items = new ArrayList<>();
    public final ArrayList<Product> products = items;
    public boolean productsOnly;
    public v2.o_2 barcodeLauncher;
    public v2.o_2 permissionLauncher;

    /** Shows the products whose name, barcode or category contains the query (all for ""). */
    public static void applyFilter(ProductPickerActivity activity, String query) {
        ArrayList<Product> shown = filter(activity.items, query);
        activity.adapter.n(shown);
        ((View) activity.binding.emptyView).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void applySearch(ProductPickerActivity activity, String query) {
        applyFilter(activity, query);
    }

    static ArrayList<Product> filter(ArrayList<Product> items, String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<Product> shown = new ArrayList<>();
        for (Product product : items) {
            if (needle.length() == 0 || contains(product.getName(), needle) || contains(product.getBarcode(), needle)
                    || contains(product.getCategory(), needle)) {
                shown.add(product);
            }
        }
        return shown;
    }

    private static boolean contains(String field, String needle) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(needle);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InventoryPickerBinding.inflate(getLayoutInflater());
        LinearLayout root = (LinearLayout) binding.root;
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        boolean isPurchase = getIntent().getBooleanExtra("is_purchase", false);
        productsOnly = isPurchase;
        adapter = new MultiTypeListAdapter(new ActionHandler(0, this), isPurchase ? TransactionType.PURCHASE : TransactionType.SALE);
        RecyclerView list = root.findViewById(R.id.recyclerProducts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        barcodeLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new ProductPickerCallback(this, 1)));
        permissionLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new ProductPickerCallback(this, 0)));
        root.findViewById(R.id.btnScanBarcode).setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                barcodeLauncher.a(new Intent(this, BarcodeScannerActivity.class));
            } else {
                permissionLauncher.a("android.permission.CAMERA");
            }
        });
        ((SearchView) binding.searchView).setOnQueryTextListener(new TaggedHolder(21, this));
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ProductPickerLoader(this, null), 3);
    }
}
