/*
 * Handles two activity callbacks for the product picker screen. Mode 0 receives the camera
 * permission outcome: if granted, it starts BarcodeScannerActivity through barcodeLauncher; if
 * denied, it shows a red snackbar. Any other mode receives a scanner result, looks for the first
 * product whose barcode equals the scanned text, and returns that product's id to the picker's
 * caller before closing. When no product matches, it shows a red snackbar naming the barcode.
 */
package app.ui;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.widget.LinearLayout;

import app.tasks.InventoryPickerBinding;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.ProductPickerActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProductPickerCallback implements d.b_2 {
    public final int mode;
    public final ProductPickerActivity activity;

    public ProductPickerCallback(ProductPickerActivity productPickerActivity, int mode) {
        this.mode = mode;
        this.activity = productPickerActivity;
    }

    @Override
    public final void a(Object obj) {
        ProductPickerActivity productPickerActivity = this.activity;
        switch (this.mode) {
            case 0:
                // obj is the permission outcome as a Boolean; true starts the scanner and returns
                // at once.
                if (((Boolean) obj).booleanValue()) {
                    productPickerActivity.barcodeLauncher.a(new Intent(productPickerActivity, BarcodeScannerActivity.class));
                    return;
                }
                InventoryPickerBinding binding = productPickerActivity.binding;
                if (binding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // The long snackbar says that camera permission must be granted, on a red_error
                // background.
                Snackbar snackbar = Snackbar.make((LinearLayout) binding.root, "باید مجوز دوربین داده شود", Snackbar.LENGTH_LONG);
                snackbar.setBackgroundTint(productPickerActivity.getColor(R.color.red_error));
                snackbar.show();
                return;
            default:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", activityResult);
                Intent data;
                // -1 is Activity.RESULT_OK; a cancelled scan or one without data returns with no
                // message.
                if (activityResult.getResultCode() != -1 || (data = activityResult.getData()) == null) {
                    return;
                }
                // A result without a "scanned_barcode" extra is ignored as well.
                String stringExtra = data.getStringExtra("scanned_barcode");
                if (stringExtra != null) {
                    ArrayList products = productPickerActivity.products;
                    // Takes the first product whose barcode matches the scanned text, or null when
                    // none does; later products with the same barcode are never reached.
                    Iterator it = products.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (ka.h.a(((Product) found).getBarcode(), stringExtra)) {
                            break;
                        }
                    }
                    Product product = (Product) found;
                    if (product != null) {
                        long id = product.getId();
                        Intent intent = new Intent();
                        // The caller receives the product's id under "SELECTED_PRODUCT_ID" with
                        // RESULT_OK, and finish closes the picker without any message.
                        intent.putExtra("SELECTED_PRODUCT_ID", id);
                        productPickerActivity.setResult(-1, intent);
                        productPickerActivity.finish();
                        return;
                    }
                    InventoryPickerBinding pickerBinding = productPickerActivity.binding;
                    if (pickerBinding == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    // The message quotes the scanned barcode and says no product with it was
                    // found.
                    String str = "کالایی با بارکد «" + stringExtra + "» یافت نشد";
                    Snackbar notFoundSnackbar = Snackbar.make((LinearLayout) pickerBinding.root, str, Snackbar.LENGTH_LONG);
                    notFoundSnackbar.setBackgroundTint(productPickerActivity.getColor(R.color.red_error));
                    notFoundSnackbar.show();
                    return;
                }
                return;
        }
    }
}
