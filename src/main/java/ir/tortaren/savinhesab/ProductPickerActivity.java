package ir.tortaren.savinhesab;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import app.adapters.MultiTypeListAdapter;
import app.adapters.TransactionType;
import app.ui.ActionHandler;
import app.ui.ProductPickerCallback;
import app.ui.ProductPickerLoader;
import holder.TaggedHolder;

/**
 * Picks a product for an invoice line, by a tapped row or a scanned barcode; the id goes back as
 * "SELECTED_PRODUCT_ID". A purchase ("is_purchase") offers goods only and shows purchase prices.
 */
public final class ProductPickerActivity extends ProductListPickerActivity {

    public v2.o_2 barcodeLauncher;
    public v2.o_2 permissionLauncher;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false: without the extra the pick is for a sale, with services offered and
        // sale prices shown.
        boolean isPurchase = getIntent().getBooleanExtra("is_purchase", false);
        productsOnly = isPurchase;
        // Both launchers are registered in onCreate, before the activity starts, as the result API
        // requires; the scan button reads launcher from each.
        barcodeLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new ProductPickerCallback(this, 1)));
        permissionLauncher = new v2.o_2(registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new ProductPickerCallback(this, 0)));
        // The row type follows isPurchase: PURCHASE for a purchase, SALE otherwise.
        showList(new MultiTypeListAdapter(new ActionHandler(0, this), isPurchase ? TransactionType.PURCHASE : TransactionType.SALE),
                v -> scanBarcode(barcodeLauncher.launcher, permissionLauncher.launcher),
                new TaggedHolder(21, this), new ProductPickerLoader(this, null));
    }
}
