/*
 * Describes one stream: id, size, type code, camera id, and optional surface, dynamic range, image
 * format, exposure and stabilization settings. SortKeyComparator reads imageFormat and typeCode to
 * rank ConfigGroups by their streams. isCompatible combines the exposure and stabilization values,
 * and toString hands the id to HardwareLevel.describe.
 */
package camera.config;

import android.util.Size;

import ka.h;
import z.ConfigGroup;
import z.DynamicRangeProfile;
import z.ExposureFlags;
import z.HardwareLevel;
import z.ImageFormat;
import z.StabilizationFlags;
import z.SurfaceFormat;

public final class StreamConfig {

    public final int id;

    public final Size size;
    /**
     * Looked up in StreamConfigSelector.typeCodeOrder after being wrapped in BoxedInt.
     */
    public final int typeCode;

    /**
     * The one non-final field; the constructor does not set it, so it stays null until other code
     * assigns a group.
     */
    public ConfigGroup group;
    public final String cameraId;

    public final DynamicRangeProfile dynamicRangeProfile;
    public final SurfaceFormat surfaceFormat;

    public final ExposureFlags exposureFlags;

    public final ImageFormat imageFormat;

    public final StabilizationFlags stabilizationFlags;

    public StreamConfig(int id, int typeCode, Size size, String camera, SurfaceFormat surfaceFormat, DynamicRangeProfile dynamicRangeProfile, ImageFormat imageFormat, ExposureFlags exposureFlags, StabilizationFlags stabilizationFlags) {
        h.e("size", size);
        h.e("camera", camera);
        this.id = id;
        this.size = size;
        this.typeCode = typeCode;
        this.cameraId = camera;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.surfaceFormat = surfaceFormat;
        this.exposureFlags = exposureFlags;
        this.imageFormat = imageFormat;
        this.stabilizationFlags = stabilizationFlags;
    }

    // False only when the exposure flags are set to something other than 0, 1 or 3
    // and the stabilization flags are set to something other than 0 or 1.
    public final boolean isCompatible() {
        ExposureFlags exposureFlags = this.exposureFlags;
        // A null exposure or stabilization setting counts as compatible, so only a stream with
        // both set can fail.
        if (exposureFlags != null) {
            long exposureValue = exposureFlags.value;
            // Example: exposure 2 with stabilization 2 returns false, while exposure 2 with
            // stabilization 1, or exposure 3 with any stabilization, returns true.
            if (!ExposureFlags.equalsValue(exposureValue, 0L) && !ExposureFlags.equalsValue(exposureValue, 1L) && !ExposureFlags.equalsValue(exposureValue, 3L)) {
                StabilizationFlags stabilizationFlags = this.stabilizationFlags;
                if (stabilizationFlags != null) {
                    long stabilizationValue = stabilizationFlags.value;
                    if (!StabilizationFlags.equalsValue(stabilizationValue, 0L) && !StabilizationFlags.equalsValue(stabilizationValue, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return HardwareLevel.describe(this.id);
    }
}
