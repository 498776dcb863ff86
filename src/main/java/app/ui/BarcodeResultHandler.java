/*
 * Handles two kinds of callback for AddEditCheckActivity in one class, chosen by kind. A
 * permission answer either starts the barcode scanner or shows an error. A finished scan has its
 * barcode text written into the check ID field and announced with a success message. The handler
 * keeps no state of its own and reads and changes only the activity passed to it.
 */
package app.ui;

import android.content.Intent;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.AddEditCheckActivity;
import ir.tortaren.savinhesab.BarcodeScannerActivity;
import app.ui2.DefineServiceBinding;

public final class BarcodeResultHandler implements d.b_2 {
    public final AddEditCheckActivity activity;
    // 0 handles the camera permission result, otherwise the scanner result.
    public final int kind;

    public BarcodeResultHandler(AddEditCheckActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0 the callback value must be a Boolean; any other type fails this cast
                // with ClassCastException, and a null fails on unboxing.
                boolean isGranted = ((Boolean) obj).booleanValue();
                if (isGranted) {
                    this.activity.barcodeLauncher.a(new Intent(this.activity, (Class<?>) BarcodeScannerActivity.class));
                } else {
                    this.activity.showError("\u0628\u0631\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0628\u0627\u0631\u06a9\u062f\u060c \u0645\u062c\u0648\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a");
                }
                break;
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                ka.h.e("result", result);
                // -1 is Activity.RESULT_OK, so a cancelled or failed scan falls through and leaves
                // the check ID field unchanged.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    String str;
                    if (intent != null) {
                        // A missing extra gives null here, and that is handled the same way as
                        // missing result data: nothing is written.
                        str = intent.getStringExtra("scanned_barcode");
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        DefineServiceBinding defineServiceBinding = this.activity.binding;
                        if (defineServiceBinding == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        ((TextInputEditText) defineServiceBinding.checkIdInput).setText(str);
                        // The scanned text is appended to the fixed message; a scan of 12345, for
                        // example, ends the message with 12345.
                        this.activity.showSuccess("\u0634\u0646\u0627\u0633\u0647 \u0686\u06a9 \u0627\u0633\u06a9\u0646 \u0634\u062f: ".concat(str));
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
        }
    }
}
