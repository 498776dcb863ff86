// Stands for Dispatchers.IO (alias of cb.d_2).
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends cb.d_2 {
    public static final CoroutineDispatcher INSTANCE = X;

    private IoDispatcher() {
    }
}
