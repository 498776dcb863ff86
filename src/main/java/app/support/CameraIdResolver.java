/*
 * Picks a camera id to skip for a requested lens facing by reading the LENS_FACING characteristic
 * of the opposite-numbered camera through ThemeSnapshot metadata. It returns null for a null or
 * other facing value, for a facing mismatch, or when the lookup throws the caught exception, which
 * is logged.
 */
package app.support;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import app.tasks.CameraMetadataAdapter;
import e0.ThemeSnapshot;
import ka.Intrinsics;

public abstract class CameraIdResolver {

    /**
     * Returns the id of a camera to skip for the requested lens facing, or null when none is skipped.
     */
    public static String findCameraIdByFacing(ThemeSnapshot aspectRatioHelper, Integer lensDirection) {
        if (lensDirection != null) {
            try {
                // LENS_FACING_BACK is 1. Camera "0" is checked, and "1" is returned only if it
                // also faces back: camera "0" at 1 gives "1", and at 0 gives null.
                if (lensDirection.intValue() == 1) {
                    z.o_2.a("0");
                    z.r_2 metadata = ThemeSnapshot.metadataFor(aspectRatioHelper, "0");
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                    Intrinsics.d("LENS_FACING", key);
                    Integer facing = (Integer) ((CameraMetadataAdapter) metadata).get(key);
                    if (facing != null && facing.intValue() == 1) {
                        return "1";
                    }
                } else if (lensDirection.intValue() == 0) {
                    z.o_2.a("1");
                    z.r_2 metadata = ThemeSnapshot.metadataFor(aspectRatioHelper, "1");
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                    Intrinsics.d("LENS_FACING", key);
                    Integer facing = (Integer) ((CameraMetadataAdapter) metadata).get(key);
                    if (facing != null && facing.intValue() == 0) {
                        return "0";
                    }
                }
            } catch (z.g0_2 driException) {
                if (Logger.isErrorLoggable()) {
                    Log.e(
                            "CXCP",
                            "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode");
                }
            }
        }
        return null;
    }
}
