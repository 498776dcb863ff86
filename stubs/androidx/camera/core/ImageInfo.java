// Stand-in for CameraX's ImageInfo (androidx.camera.core, not on Maven Central): how far a frame is turned.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
