// Stands for kotlinx.coroutines.Dispatchers (alias of va.h0_2); defaultDispatcher is the Default dispatcher.
package coroutines;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherRegistry extends va.h0_2 {
    public static final DefaultScheduler defaultDispatcher = a;

    private DispatcherRegistry() {
    }
}
