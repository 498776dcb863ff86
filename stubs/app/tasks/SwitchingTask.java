// Stand-in for the unidentified library object (CameraX camera-pipe / ML Kit, R8-merged) that ScreenController's second constructor and ActionCoroutine kind 2 take: a context holder and a mutex.
package app.tasks;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class SwitchingTask {
    public Object contextHolder;
    public final Mutex mutex = MutexKt.Mutex(false);
}
