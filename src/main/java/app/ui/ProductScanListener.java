/*
 * Receives two kinds of activity results for the product picker, chosen by mode. In mode 0 the
 * data is the Boolean answer to a permission request: a grant opens BarcodeScannerActivity through
 * the activity's barcodeScannerLauncher, and a refusal shows a red snackbar. In any other mode the
 * data is the scanner's ActivityResult. A scanned barcode is matched against the activity's
 * product list, and a match returns that product's id to the caller and closes the picker.
 */
package app.ui;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.snackbar.Snackbar;
import runtime.Intrinsics;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.ProductInventoryPickerActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Product;

import java.util.Iterator;

public final class ProductScanListener implements ActivityResultCallback {

    // 0 handles the camera permission answer, otherwise the barcode scanner result
    public final int mode;
    public final ProductInventoryPickerActivity activity;

    public ProductScanListener(ProductInventoryPickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object data) {
        switch (mode) {
            case 0:
                if ((Boolean) data) {
                    // The scanner's answer comes back through barcodeScannerLauncher, which on the
                    // picker is expected to deliver it to this listener's other mode.
                    Intent intent = new Intent(activity, BarcodeScannerActivity.class);
                    activity.barcodeScannerLauncher.launch(intent);
                } else {
                    Snackbar snackbar = Snackbar.make((LinearLayout) activity.binding.root,
                            "\u0628\u0627\u06cc\u062f \u0645\u062c\u0648\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(activity.getColor(R.color.red_error));
                    snackbar.show();
                }
                break;
            default:
                ActivityResult result = (ActivityResult) data;
                // -1 is RESULT_OK, so a cancelled or failed scan returns silently with no message.
                if (result.getResultCode() != -1)
                    return;
                Intent data2 = result.getData();
                // A missing result intent and a missing extra both give null, and in that case
                // nothing is shown.
                String barcode = data2 != null ? data2.getStringExtra("scanned_barcode") : null;
                if (barcode != null) {
                    Product product = null;
                    // Linear search that stops at the first product whose barcode equals the scan,
                    // so duplicate barcodes resolve to the earliest entry in the list.
                    Iterator<Product> it = activity.products.iterator();
                    while (true) {
                        if (!it.hasNext()) break;
                        Product next = it.next();
                        if (Intrinsics.areEqual(next.getBarcode(), barcode)) {
                            product = next;
                            break;
                        }
                    }
                    if (product != null) {
                        long productId = product.getId();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_product_id", productId);
                        // RESULT_OK with selected_product_id lets the launching screen read the
                        // chosen id. finish closes the picker, and the return skips the not-found
                        // message.
                        activity.setResult(-1, resultIntent);
                        activity.finish();
                        return;
                    }
                    // Reached only when no product matched. The message includes the scanned
                    // barcode itself.
                    Snackbar snackbar2 = Snackbar.make((LinearLayout) activity.binding.root,
                            "\u06a9\u0627\u0644\u0627\u06cc\u06cc \u0628\u0627 \u0628\u0627\u0631\u06a9\u062f \u00ab"
                                    + barcode + "\u00bb \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Snackbar.LENGTH_LONG);
                    snackbar2.setTextColor(activity.getColor(R.color.red_error));
                    snackbar2.show();
                }
                break;
        }
    }
}
