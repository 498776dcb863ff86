package ir.tortaren.savinhesab;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeListAdapter;
import app.tasks.InventoryPickerBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Picks a product by a tapped row or a scanned barcode (ProductPickerActivity for an invoice line,
 * ProductInventoryPickerActivity for a report).
 */
public abstract class ProductListPickerActivity extends AppCompatActivity {
    public InventoryPickerBinding binding;
    public AppDatabase database;
    public MultiTypeListAdapter adapter;
    // the loader fills items and the barcode match reads products: one list under both names
    public final ArrayList<Product> items = new ArrayList<>();
    public final ArrayList<Product> products = items;
    /**
     * Set by each subclass in its own onCreate, after super.onCreate and before showList.
     */
    public boolean productsOnly;

    /** Shows the products whose name, barcode or category contains the query, its digits made Latin (all for ""). */
    public static void applyFilter(ProductListPickerActivity activity, String query) {
        activity.showMatching(query);
    }

    /**
     * Same as applyFilter; both names lead to showMatching.
     */
    public static void applySearch(ProductListPickerActivity activity, String query) {
        activity.showMatching(query);
    }

    private void showMatching(String query) {
        // Trimmed first, so only spaces show every product; Locale.ROOT keeps case folding the
        // same on every device.
        String needle = CurrencyUtils.normalize(query.trim()).toLowerCase(Locale.ROOT);
        ArrayList<Product> shown = new ArrayList<>();
        for (Product product : items) {
            // An empty needle keeps every product; a null name, barcode or category never matches.
            if (needle.length() == 0 || contains(product.getName(), needle) || contains(product.getBarcode(), needle)
                    || contains(product.getCategory(), needle)) {
                shown.add(product);
            }
        }
        // A fresh list each time, so items and products keep every loaded product.
        adapter.n(shown);
        ((View) binding.emptyView).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean contains(String field, String needle) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(needle);
    }

    /** Opens the scanner, or asks for the camera first. */
    final void scanBarcode(ActivityResultLauncher scanner, ActivityResultLauncher permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; only then does the scanner open directly.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            scanner.launch(new Intent(this, BarcodeScannerActivity.class));
        } else {
            // Without the camera the scanner is not opened here; the permission launcher's
            // callback receives the answer.
            permission.launch("android.permission.CAMERA");
        }
    }

    /** Lays out the list with the given rows, scan button and search, then starts the loader. */
    final void showList(MultiTypeListAdapter rows, View.OnClickListener scan, SearchView.OnQueryTextListener search, Function2 loader) {
        // Sets binding and adapter, which showMatching reads; filtering before this call would
        // meet null fields.
        binding = InventoryPickerBinding.inflate(getLayoutInflater());
        LinearLayout root = (LinearLayout) binding.root;
        setContentView(root);
        database = AppDatabase.Companion.getInstance(this);
        adapter = rows;
        RecyclerView list = root.findViewById(R.id.recyclerProducts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.findViewById(R.id.btnScanBarcode).setOnClickListener(scan);
        ((SearchView) binding.searchView).setOnQueryTextListener(search);
        // Kept last so binding, database and adapter are set before the loader is handed over.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, loader, 3);
    }
}
