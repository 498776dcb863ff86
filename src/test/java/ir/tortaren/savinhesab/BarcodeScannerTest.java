/*
 * Checks the path from a camera frame to the scan result. A proxy-built ML Kit detector replaces
 * the activity's w0, and a fake 4x4 frame is offered to ImageAnalysis. Once the camera executor
 * has run, the activity must finish with the first barcode that has a raw value, and it must close
 * the frame.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A camera frame goes to the detector and the first code read goes back. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {

    /** A detector that reads the given raw values (null: a code without a value) from any frame. */
    private static BarcodeScanner detectorReading(String... rawValues) {
        // Each Barcode wraps a BarcodeSource proxy. The proxy answers getRawValue and
        // getDisplayValue with its string, any int-returning method with 0 and anything else with
        // null.
        Barcode[] barcodes = new Barcode[rawValues.length];
        for (int i = 0; i < rawValues.length; i++) {
            String raw = rawValues[i];
            barcodes[i] = new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                    new Class<?>[]{BarcodeSource.class},
                    (proxy, method, args) -> method.getName().equals("getRawValue") || method.getName().equals("getDisplayValue") ? raw
                            : method.getReturnType() == int.class ? 0 : null));
        }
        // The detector proxy answers process with an already completed Task over all barcodes, in
        // the order given.
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[]{BarcodeScanner.class},
                (proxy, method, args) -> method.getName().equals("process") ? Tasks.forResult(Arrays.asList(barcodes))
                        : method.getReturnType() == int.class ? 0 : null);
    }

    /** A 4x4 YUV_420_888 camera frame. */
    private static final class Frame extends Image {
        @Override public int getFormat() { return 35; }
        @Override public int getWidth() { return 4; }
        @Override public int getHeight() { return 4; }
        @Override public long getTimestamp() { return 0L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() {
            // The Y plane holds 16 bytes, one per pixel over four rows of four. Each chroma plane
            // covers 2 by 2 samples with row stride 4 and pixel stride 2, so its last sample sits
            // at offset 1*4 + 1*2 = 6 and 8 bytes cover it. allocateDirect leaves every buffer
            // zero-filled.
            return new Plane[]{plane(16, 4, 1), plane(8, 4, 2), plane(8, 4, 2)};
        }
        @Override public void close() { }

        private static Plane plane(int size, int rowStride, int pixelStride) {
            return new Plane() {
                private final ByteBuffer buffer = ByteBuffer.allocateDirect(size);
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return pixelStride; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }
    }

    @Test
    public void x1_aScannedFrameHandsOnTheFirstCodeWithAValue() throws Exception {
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        // The first code has no raw value, so the scanner must pass over it and return the second.
        scanner.w0 = detectorReading(null, "6260000000017");
        AtomicBoolean closed = new AtomicBoolean();
        ImageProxy frame = new ImageProxy() {
            private final Image image = new Frame();
            @Override public Image getImage() { return image; }
            @Override public ImageInfo getImageInfo() { return () -> 90; }
            @Override public void close() { closed.set(true); }
        };

        // The test expects offer to accept the frame.
        assertEquals(true, ImageAnalysis.offer(frame));
        // Waiting on an empty task lets the frame work queued earlier on cameraExecutor go first,
        // as long as that executor runs tasks in order.
        scanner.cameraExecutor.submit(() -> { }).get();
        waitFor("scanner closes", scanner::isFinishing);

        ShadowActivity shadow = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent carries the code under scanned_barcode.
        assertEquals("6260000000017", shadow.getResultIntent().getStringExtra("scanned_barcode"));
        // The close may come after the activity has begun finishing, so it is awaited on its own.
        waitFor("frame released", closed::get);
    }
}
