/*
 * Reads the active network's capabilities from the connectivity service on each call; nothing is
 * cached, and any missing piece along the way gives false.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the active network reaches the internet: it must offer INTERNET and be VALIDATED.
 */
public final class InternetChecker {
    public final Context context;

    public InternetChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of throwing.
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        // With no active network the lookup is skipped and caps stays null, so the result is
        // false; a network with INTERNET that is not yet validated is also false.
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
