// Stands for kotlinx.coroutines.JobKt.Job() and CoroutineScopeKt.CoroutineScope().
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class ScopeBuilder {
    private ScopeBuilder() {
    }

    public static CompletableJob createJob() {
        return JobKt.Job(null);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
