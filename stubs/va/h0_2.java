// Stands for kotlinx.coroutines.Dispatchers (R8 name); a is the Default dispatcher.
package va;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public class h0_2 {
    public static final DefaultScheduler a = DefaultScheduler.INSTANCE;

    protected h0_2() {
    }
}
