// Stands for kotlinx.coroutines.Job.Key; KEY is Job.Key.
package coroutines;

import kotlinx.coroutines.Job;

public final class JobKey {
    public static final Job.Key KEY = Job.Key;

    private JobKey() {
    }
}
