// Stands for kotlinx.coroutines.CompletableDeferredImpl (R8 name, package-private in the library); k is await.
package va;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class o_2 {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    public Object k(Continuation completion) {
        return deferred.await(completion);
    }

    // Kotlin sees k(Continuation) as a suspend fun; a non-suspend caller that hands in its own
    // continuation (app.tasks.ResultCollector2) reaches await through this one.
    public Object k(Object completion) {
        return deferred.await((Continuation) completion);
    }
}
