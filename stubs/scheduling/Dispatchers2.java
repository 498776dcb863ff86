// Stands for Dispatchers.IO (alias of cb.d_2).
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers2 extends cb.d_2 {
    public static final CoroutineDispatcher IO = X;

    private Dispatchers2() {
    }
}
