package app.device;

import android.content.Context;

/**
 * Holds the context whose package signature the launcher's integrity check reads.
 */
public final class TamperChecker {
    public final Context context;

    public TamperChecker(Context context) {
        // Application context, so no activity is kept alive.
        this.context = context.getApplicationContext();
    }
}
