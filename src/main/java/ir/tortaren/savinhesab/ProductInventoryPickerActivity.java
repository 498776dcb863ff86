package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.adapters.MultiTypeListAdapter;
import app.adapters.TransactionType;
import app.tasks.ActionHandler;
import app.tasks.SuspendTask;
import app.ui.ProductScanListener;
import holder.TaggedHolder;

/**
 * Picks a product for a report, by a tapped row or a scanned barcode; the id goes back as
 * "selected_product_id". Services are offered only when "is_purchase" is false (product profit).
 */
public final class ProductInventoryPickerActivity extends ProductListPickerActivity {
    public ActivityResultLauncher<Intent> barcodeScannerLauncher;
    public ActivityResultLauncher<String> cameraPermissionLauncher;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a caller that sends no extra gets goods only.
        productsOnly = getIntent().getBooleanExtra("is_purchase", true);
        // Registered in onCreate, before the activity starts, as the result API requires.
        barcodeScannerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new ProductScanListener(this, 1));
        // Its callback handles the camera permission answer, separate from the scan result above.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new ProductScanListener(this, 0));
        // ActionHandler's default kind returns the tapped product
        showList(new MultiTypeListAdapter(new ActionHandler(29, this), TransactionType.PURCHASE),
                v -> scanBarcode(barcodeScannerLauncher, cameraPermissionLauncher),
                new TaggedHolder(20, this), new SuspendTask(this, null, 24));
    }
}
