package ui;

import app.ui.LauncherActionHandler;
import ir.tortaren.savinhesab.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The button of a launcher blocking dialog: 0 no-internet retry, 1 support page, 2 move the
 * account to this device, 3 buy a subscription, 4 retry after a server error. Each runs the
 * LauncherActionHandler of that index (4 takes its default, proceed()).
 */
public final class LauncherDialogListener implements Function0<Unit> {
    public final LauncherActivity activity;
    public final int kind;

    public LauncherDialogListener(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Each click builds a new handler. kind is passed on unchanged, so its numbering must match
     * LauncherActionHandler's.
     */
    @Override
    public Unit invoke() {
        new LauncherActionHandler(activity, kind).invoke();
        return Unit.INSTANCE;
    }
}
