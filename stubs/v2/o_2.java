// Stands for androidx.activity.result.ActivityResultLauncher under R8's names: a = launch.
package v2;

import androidx.activity.result.ActivityResultLauncher;

public final class o_2 {
    public final ActivityResultLauncher launcher;

    public o_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void a(Object input) {
        launcher.launch(input);
    }
}
