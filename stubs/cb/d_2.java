// Stands for kotlinx.coroutines.scheduling.DefaultIoScheduler (R8 name); X is Dispatchers.IO.
package cb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class d_2 {
    public static final CoroutineDispatcher X = Dispatchers.getIO();

    protected d_2() {
    }
}
