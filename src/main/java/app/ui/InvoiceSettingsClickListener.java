/*
 * Handles three button actions of InvoiceSettingsActivity, chosen by type. Type 0 launches the
 * activity's pickImageLauncher with a photo picker request. Type 1 deletes the stored shop logo.
 * Any other type closes the activity. The logo's file path is kept under shop_logo_path in the
 * app_settings preferences, and the delete branch reads and clears it there before resetting the
 * form's avatar.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.ui2.FormBinding;
import app.tasks.SdkExtensionHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import ir.tortaren.savinhesab.InvoiceSettingsActivity;
import ir.tortaren.savinhesab.R;
import ka.Intrinsics;

import java.io.File;

public final class InvoiceSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final InvoiceSettingsActivity activity;

    public InvoiceSettingsClickListener(InvoiceSettingsActivity invoiceSettingsActivity, int type) {
        this.type = type;
        this.activity = invoiceSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Launches the system picker restricted to images
                InvoiceSettingsActivity invoiceSettingsActivity = this.activity;
                ActivityResultLauncher launcher = invoiceSettingsActivity.pickImageLauncher;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensionHelper.extensionVersion() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensionHelper.extensionVersion() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The built request opens on the photos tab. The picked result is delivered to the
                // callback the activity registered for pickImageLauncher.
                PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                request.setMediaType(PickVisualMedia.ImageAndVideo.INSTANCE);
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensionHelper.extensionVersion() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                request.setMediaType(PickVisualMedia.ImageOnly.INSTANCE);
                request.setDefaultTab(PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);
                launcher.launch(request.build());
                return;
            case 1:
                InvoiceSettingsActivity invoiceSettingsActivity2 = this.activity;
                Intrinsics.e("context", invoiceSettingsActivity2);
                // Mode 0 is Context.MODE_PRIVATE. The same preferences file is opened again below
                // for the edit.
                SharedPreferences sharedPreferences = invoiceSettingsActivity2.getSharedPreferences("app_settings", 0);
                Intrinsics.d("getSharedPreferences(...)", sharedPreferences);
                String string = sharedPreferences.getString("shop_logo_path", null);
                // With no stored path there is nothing to delete: the preference and the avatar
                // are left as they are, and only a toast is shown.
                if (string != null) {
                    File file = new File(string);
                    // When the file at the path is already missing, the preference is still
                    // cleared and the avatar still reset below.
                    if (file.exists()) {
                        file.delete();
                    }
                    SharedPreferences sharedPreferences2 = invoiceSettingsActivity2.getSharedPreferences("app_settings", 0);
                    Intrinsics.d("getSharedPreferences(...)", sharedPreferences2);
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    // Storing null under the key removes it, so a later read gets the null default
                    // and takes the nothing-to-delete branch. apply() writes in the background
                    // without blocking the click.
                    edit.putString("shop_logo_path", null);
                    edit.apply();
                    InvoiceSettingsActivity invoiceSettingsActivity3 = this.activity;
                    FormBinding formBinding = invoiceSettingsActivity3.binding;
                    if (formBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    // Restores the app's own logo mipmap in the form so that it no longer shows
                    // the deleted file.
                    formBinding.avatar.setImageResource(R.mipmap.logo);
                    Toast.makeText(invoiceSettingsActivity3, "\u0644\u0648\u06af\u0648 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(invoiceSettingsActivity2, "\u0644\u0648\u06af\u0648\u06cc\u06cc \u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
