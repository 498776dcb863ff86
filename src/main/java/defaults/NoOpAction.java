package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback that does nothing (the read-only invoice item list's edit click).
 */
public final class NoOpAction implements Function2 {
    /**
     * No kind changes the behaviour.
     */
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Returns Unit for any arguments, including nulls.
        return Unit.INSTANCE;
    }
}
