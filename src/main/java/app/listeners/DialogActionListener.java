package app.listeners;

import kotlin.Unit;

/**
 * Dialog button callback (dialog, which). Kind 3, the help dialogs' "understood" button, does
 * nothing more: the dialog closes itself.
 */
public final class DialogActionListener implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit and touches neither argument, whatever the kind.
     */
    public Object b(Object dialog, Object which) {
        return Unit.INSTANCE;
    }

    /**
     * The Function2 entry point; it only calls b.
     */
    public Object invoke(Object dialog, Object which) {
        return b(dialog, which);
    }
}
