// Stand-in for CameraX's ImageAnalysis use case (androidx.camera.core, not on Maven Central): there is no camera; frames come in through offer().
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * The device side of the stand-in: a screen sets its analyzer, and whoever plays the camera (a test)
 * hands frames to the analyzer set last with {@link #offer}.
 */
public final class ImageAnalysis {
    private static ImageAnalysis active;
    private Executor executor;
    private Analyzer analyzer;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        synchronized (ImageAnalysis.class) {
            // Only the analyzer set last gets frames; in CameraX each bound ImageAnalysis receives
            // its own.
            active = this;
        }
    }

    public void clearAnalyzer() {
        this.analyzer = null;
        synchronized (ImageAnalysis.class) {
            if (active == this) {
                active = null;
            }
        }
    }

    /** Hands one frame to the analyzer set last; with none, the frame is closed and false returned. */
    public static boolean offer(ImageProxy frame) {
        ImageAnalysis target;
        synchronized (ImageAnalysis.class) {
            target = active;
        }
        Analyzer current = target != null ? target.analyzer : null;
        if (current == null) {
            frame.close();
            return false;
        }
        target.executor.execute(() -> current.analyze(frame));
        return true;
    }
}
