/*
 * Describes one output: its id, size, type code, camera id, an optional integer, and format,
 * dynamic range, surface, exposure and stabilization settings, plus an entries list. Every field
 * is final and set once in the constructor. toString shows only the id.
 */
package camera.config;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TextFieldUtils;
import ka.h;
import z.DynamicRangeProfile;
import z.ExposureFlags;
import z.ImageFormat;
import z.StabilizationFlags;
import z.SurfaceFormat;

public final class OutputConfig {

    public final int id;

    public final Size size;
    public final int typeCode;

    public final String cameraId;
    /**
     * Boxed, so unlike typeCode it can hold null.
     */
    public final Integer optionalValue;

    public final ImageFormat imageFormat;
    public final DynamicRangeProfile dynamicRangeProfile;

    public final SurfaceFormat surfaceFormat;

    public final ExposureFlags exposureFlags;

    public final StabilizationFlags stabilizationFlags;

    public final List entries;
    public final ArrayList collected;

    public OutputConfig(int id, Size size, int typeCode, String camera, Integer optionalValue, ImageFormat imageFormat, DynamicRangeProfile dynamicRangeProfile, SurfaceFormat surfaceFormat, ExposureFlags exposureFlags, StabilizationFlags stabilizationFlags, List entries) {
        h.e("size", size);
        h.e("camera", camera);
        this.id = id;
        this.size = size;
        this.typeCode = typeCode;
        this.cameraId = camera;
        this.optionalValue = optionalValue;
        this.imageFormat = imageFormat;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.surfaceFormat = surfaceFormat;
        this.exposureFlags = exposureFlags;
        this.stabilizationFlags = stabilizationFlags;
        this.entries = entries;
        // collected starts as a fresh empty list for each instance, while entries keeps the
        // caller's own list reference, so later changes to that list show through this field.
        this.collected = new ArrayList();
    }

    @Override
    public final String toString() {
        // The label is built from the id alone, so two configs with equal ids print alike.
        return TextFieldUtils.prefixed(this.id, "OutputConfig-");
    }
}
