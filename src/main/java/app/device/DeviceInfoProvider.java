package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * This installation's id and the device details that the sign-in requests carry. The id is a UUID
 * kept in app_settings under installation_id, the key the contact form uses too.
 */
public final class DeviceInfoProvider {
    public final Context context;

    public DeviceInfoProvider(Context context) {
        // Keeps the application context, so holding this provider never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    public String installationId() {
        SharedPreferences prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        String id = prefs.getString("installation_id", null);
        // A missing or empty stored id is replaced by a fresh UUID.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            // Later calls read this stored value, so the id stays the same until the app's data is
            // cleared.
            prefs.edit().putString("installation_id", id).apply();
        }
        return id;
    }

    public String deviceModel() {
        return Build.MODEL;
    }

    public String appVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The installation UUID, not a hardware id.
     */
    public String getDeviceId() {
        return installationId();
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return deviceModel();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        return appVersion();
    }

    public String getVersion() {
        return appVersion();
    }

    // Apps can't read the hardware address since Android 6; none is sent.
    public String getMacAddress() {
        return null;
    }

    // The first IPv4 address of an interface other than loopback, or null.
    public String getIpAddress() {
        try {
            // A failure while listing interfaces or addresses ends the search with null.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return null;
    }
}
