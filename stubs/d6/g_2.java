// Stands for com.google.android.gms.tasks.TaskCompletionSource under R8's names: a(e) = setException, and its task a takes the result with j (setResult).
package d6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final SourceTask a = new SourceTask();

    public void a(Exception exception) {
        source.setException(exception);
    }

    /** The source's task under R8's name: j = setResult. */
    public final class SourceTask {
        public void j(Object result) {
            source.setResult(result);
        }
    }
}
