package app.tasks;

import ir.tortaren.savinhesab.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog action chosen by kind; 6 is the forced-update button of the launcher, which opens the
 * update page.
 */
public final class Action implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object data;

    public Action(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        // For kind 6, target must be the LauncherActivity. data is not read.
        switch (kind) {
            case 6:
                LauncherActivity.openUrl((LauncherActivity) target, "https://updates.example/update");
                break;
            default:
                // A wrong kind throws when the action runs, not when it is built.
                throw new IllegalStateException("Action kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
