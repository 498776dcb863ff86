// Hand-on for androidx.activity's photo-picker SDK-extension check (PickVisualMedia), which R8 put under app.tasks.
package app.tasks;

import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    private SdkExtensionHelper() {
    }

    /** The R extension level; callers ask only on API 30 and up. */
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
