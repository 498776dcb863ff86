/*
 * Robolectric tests of two product pickers, each run on a fresh database with camera permission
 * granted. The purchase picker starts BarcodeScannerActivity for a result, and the test feeds each
 * scan back through the shadow activity. A barcode missing from its list shows a not-found message
 * and keeps the picker open, while a matching good finishes it with that good's id. The inventory
 * picker lists goods and services, filters by the search text, and finishes with the id of the
 * tapped row.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ProductsTestSupport.insertProduct;
import static ir.tortaren.savinhesab.ProductsTestSupport.product;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.shows;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.data.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Picking a product for an invoice (scan) and for a report (tap). */
@RunWith(RobolectricTestRunner.class)
public class ProductPickersTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so tapping the scan button runs with the camera
        // permission already held.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
    }

    private static Intent scanned(String code) {
        // The scan result carries the code under scanned_barcode, the key the picker reads back
        // from the scanner's result.
        return new Intent().putExtra("scanned_barcode", code);
    }

    @Test
    public void s17_purchasePickerMatchesAScannedBarcode() throws Exception {
        insertProduct(db, product("شیر", "product", "لبنیات", "عدد", "6261", 100L, 120L));
        long yogurt = insertProduct(db, product("ماست", "product", "لبنیات", "عدد", "6262", 100L, 120L));
        // A service that has a barcode; the purchase picker lists only the two goods, so scanning
        // this code later must fail.
        insertProduct(db, product("نصب", "service", "خدمات", "ساعت", "6263", 0L, 500L));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ProductPickerActivity.class).putExtra("is_purchase", true);
        ProductPickerActivity picker = Robolectric.buildActivity(ProductPickerActivity.class, start).setup().get();
        // Two rows, not three: the service is left out of the purchase picker.
        waitFor("two goods", () -> picker.adapter.getItemCount() == 2);

        picker.findViewById(R.id.btnScanBarcode).performClick();
        ShadowActivity shadow = shadowOf(picker);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        // 6263 belongs to the excluded service, so the lookup finds nothing, the not-found message
        // shows, and the picker stays open.
        shadow.receiveResult(scan, Activity.RESULT_OK, scanned("6263"));
        waitFor("not found message", () -> shows(picker.getWindow().getDecorView(), "کالایی با بارکد «6263» یافت نشد"));
        assertFalse(picker.isFinishing());

        picker.findViewById(R.id.btnScanBarcode).performClick();
        // Each tap starts a new scan for a result, so the next started intent is taken again
        // before the second result is fed back.
        scan = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(scan, Activity.RESULT_OK, scanned("6262"));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The purchase picker returns the id under the upper-case key SELECTED_PRODUCT_ID, unlike
        // the lower-case key of the inventory picker; -1 would mean the extra is missing.
        assertEquals(yogurt, shadow.getResultIntent().getLongExtra("SELECTED_PRODUCT_ID", -1L));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void s18_inventoryPickerReturnsTheTappedProduct() throws Exception {
        insertProduct(db, product("شیر", "product", "لبنیات", "عدد", "6261", 100L, 120L));
        // A service with no barcode; unlike the purchase picker, this list shows services, so two
        // rows are expected.
        long service = insertProduct(db, product("نصب", "service", "خدمات", "ساعت", null, 0L, 500L));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ProductInventoryPickerActivity.class).putExtra("is_purchase", false);
        ProductInventoryPickerActivity picker = Robolectric.buildActivity(ProductInventoryPickerActivity.class, start).setup().get();
        waitFor("product and service", () -> picker.adapter.getItemCount() == 2);

        ((SearchView) picker.findViewById(R.id.searchView)).setQuery("نصب", false);
        // With false the query is set without being submitted, so the list narrows on the text
        // change alone.
        waitFor("one match", () -> picker.adapter.getItemCount() == 1);
        RecyclerView list = picker.findViewById(R.id.recyclerProducts);
        // Lays out the filtered list so position 0 has a view holder to click.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(service, shadow.getResultIntent().getLongExtra("selected_product_id", -1L));
        assertTrue(picker.isFinishing());
    }
}
