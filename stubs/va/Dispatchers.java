// Stands for kotlinx.coroutines.Dispatchers (alias of va.h0_2); Default is the Default dispatcher.
package va;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class Dispatchers extends h0_2 {
    public static final DefaultScheduler Default = a;

    private Dispatchers() {
    }
}
