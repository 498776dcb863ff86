// Stands for kotlinx.coroutines.Dispatchers (alias of va.h0_2); DEFAULT is the Default dispatcher.
package coroutines;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class Dispatchers extends va.h0_2 {
    public static final DefaultScheduler DEFAULT = a;

    private Dispatchers() {
    }
}
