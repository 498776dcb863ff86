// Stand-in for camera2-pipe's session request (CameraX is not served): resume re-enters its suspend step, which with no camera session to wait for completes at once.
package camera.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraGraphSessionRequest {
    public Object resume(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
