/*
 * Click handler for DefineProductActivity, chosen by kind. Kinds 0 and 1 both finish the activity.
 * Any other kind opens BarcodeScannerActivity through barcodeLauncher if the CAMERA permission is
 * already granted, and otherwise requests the permission through permissionLauncher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ir.tortaren.savinhesab.BarcodeScannerActivity;
import ir.tortaren.savinhesab.DefineProductActivity;

import androidx.core.content.ContextCompat;

public final class DefineProductClickListener implements View.OnClickListener {
    public final int kind;
    public final DefineProductActivity activity;

    public DefineProductClickListener(DefineProductActivity defineProductActivity, int i10) {
        this.kind = i10;
        this.activity = defineProductActivity;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.kind;
        DefineProductActivity defineProductActivity = this.activity;
        switch (i10) {
            case 0:
                defineProductActivity.finish();
                break;
            case 1:
                defineProductActivity.finish();
                break;
            default:
                // 0 is PackageManager.PERMISSION_GRANTED. When the permission is requested
                // instead, this click does not open the scanner.
                if (ContextCompat.checkSelfPermission(defineProductActivity, "android.permission.CAMERA") == 0) {
                    Intent intent = new Intent(defineProductActivity, (Class<?>) BarcodeScannerActivity.class);
                    defineProductActivity.barcodeLauncher.a(intent);
                    break;
                } else {
                    defineProductActivity.permissionLauncher.a("android.permission.CAMERA");
                    break;
                }
        }
    }
}
