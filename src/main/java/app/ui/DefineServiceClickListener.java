/*
 * Handles clicks for DefineServiceActivity with one class serving several buttons, chosen by the
 * type given at construction. Types 0 and 1 both close the activity, and any other type starts
 * barcode scanning.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;

import androidx.core.content.ContextCompat;

public final class DefineServiceClickListener implements View.OnClickListener {
    public final int type;
    public final DefineServiceActivity activity;

    public DefineServiceClickListener(DefineServiceActivity defineServiceActivity, int i) {
        this.type = i;
        this.activity = defineServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DefineServiceActivity defineServiceActivity = this.activity;
        // Types 0 and 1 have the same effect, so either value can be used for a button that should
        // close the screen.
        switch (i) {
            case 0:
                defineServiceActivity.finish();
                return;
            case 1:
                defineServiceActivity.finish();
                return;
            default:
                DefineServiceActivity defineServiceActivity2 = defineServiceActivity;
                // When the camera permission is granted (result 0), a BarcodeScannerActivity
                // intent goes to barcodeScannerLauncher.a. Otherwise only
                // cameraPermissionLauncher.a is called with the permission name, and no scanner
                // intent is created.
                if (ContextCompat.checkSelfPermission(defineServiceActivity2, "android.permission.CAMERA") == 0) {
                    defineServiceActivity2.barcodeScannerLauncher.a(new Intent(defineServiceActivity2, (Class<?>) BarcodeScannerActivity.class));
                    return;
                }
                defineServiceActivity2.cameraPermissionLauncher.a("android.permission.CAMERA");
                return;
        }
    }
}
