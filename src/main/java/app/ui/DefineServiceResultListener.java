/*
 * Receives results for DefineServiceActivity as a d.b_2 callback whose input depends on type. Type
 * 0 takes a Boolean: true passes a BarcodeScannerActivity intent to barcodeScannerLauncher.a, and
 * false shows a short Snackbar on the root layout saying that camera permission is required. Any
 * other type takes an ActivityResult and, on success, copies the scanned barcode string into the
 * barcode text view.
 */
package app.ui;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;

import app.ui2.DefineServiceBinding;

public final class DefineServiceResultListener implements d.b_2 {
    public final int type;
    public final DefineServiceActivity activity;

    public DefineServiceResultListener(DefineServiceActivity defineServiceActivity, int i) {
        this.type = i;
        this.activity = defineServiceActivity;
    }

    @Override // d.b_2
    public final void a(Object obj) {
        int i = this.type;
        DefineServiceActivity defineServiceActivity = this.activity;
        switch (i) {
            case 0:
                // obj must be a non-null Boolean here, or the cast or the unboxing throws.
                if (((Boolean) obj).booleanValue()) {
                    defineServiceActivity.barcodeScannerLauncher.a(new Intent(defineServiceActivity, (Class<?>) BarcodeScannerActivity.class));
                    return;
                } else {
                    // binding must be set. If it is null, ka.h.k gets the field name and throw
                    // null ends the call before any Snackbar is shown.
                    DefineServiceBinding defineServiceBinding = defineServiceActivity.binding;
                    if (defineServiceBinding != null) {
                        Snackbar.make((CoordinatorLayout) defineServiceBinding.rootLayout, "مجوز دوربین لازم است", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    ka.h.k("binding");
                    throw null;
                }
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                // -1 is Activity.RESULT_OK. Any other code, such as a cancelled scan, leaves the
                // text view as it was.
                if (result.getResultCode() == -1) {
                    DefineServiceBinding defineServiceBinding2 = defineServiceActivity.binding;
                    if (defineServiceBinding2 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    TextView textView = defineServiceBinding2.barcodeText;
                    Intent intent = result.getData();
                    // The text comes from the scanned_barcode extra. If the result carries no data
                    // intent, setText(null) clears the view.
                    textView.setText(intent != null ? intent.getStringExtra("scanned_barcode") : null);
                    return;
                }
                return;
        }
    }
}
