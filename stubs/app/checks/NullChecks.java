// Stands for kotlin.jvm.internal.Intrinsics (alias of ka.h).
package app.checks;

public final class NullChecks extends ka.h {
    private NullChecks() {
    }
}
