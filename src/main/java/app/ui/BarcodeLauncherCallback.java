/*
 * Result callback for the product definition screen, with two roles chosen by mode. Mode 0
 * receives a Boolean permission result: on true it launches the barcode scanner through the
 * activity's scannerLauncher, and on false it shows a short snackbar saying camera permission is
 * required. Any other mode receives the scanner's ActivityResult and copies the scanned barcode
 * into the barcode input field.
 */
package app.ui;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.ui2.DefineProductBinding;

import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.DefineProductActivity;

public final class BarcodeLauncherCallback implements d.b_2 {
    public final int mode;
    public final DefineProductActivity activity;

    public BarcodeLauncherCallback(DefineProductActivity defineProductActivity, int mode) {
        this.mode = mode;
        this.activity = defineProductActivity;
    }

    @Override
    public final void a(Object obj) {
        int i = this.mode;
        DefineProductActivity defineProductActivity = this.activity;
        switch (i) {
            case 0:
                // In mode 0, obj must be a Boolean; any other type fails this cast.
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(defineProductActivity, BarcodeScannerActivity.class);
                    defineProductActivity.scannerLauncher.a(intent);
                    return;
                }
                DefineProductBinding defineProductBinding = defineProductActivity.binding;
                if (defineProductBinding != null) {
                    Snackbar.make((CoordinatorLayout) defineProductBinding.root, "مجوز دوربین لازم است", Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    ka.h.k("binding");
                    throw null;
                }
            default:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", activityResult);
                // -1 is Activity.RESULT_OK; a cancelled result or any other result code leaves the
                // input unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    // When the result has no data Intent or no scanned_barcode extra, stringExtra
                    // is null and that null is still written to the input below.
                    String stringExtra = intent2 != null ? intent2.getStringExtra("scanned_barcode") : null;
                    DefineProductBinding defineProductBinding2 = defineProductActivity.binding;
                    if (defineProductBinding2 != null) {
                        ((TextInputEditText) defineProductBinding2.barcodeInput).setText(stringExtra);
                        return;
                    } else {
                        ka.h.k("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
