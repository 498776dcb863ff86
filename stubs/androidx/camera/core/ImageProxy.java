// Stand-in for CameraX's ImageProxy (androidx.camera.core, not on Maven Central): one camera frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
