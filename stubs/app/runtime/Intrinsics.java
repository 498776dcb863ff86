// Stands for kotlin.jvm.internal.Intrinsics (alias of ka.h, same reversed (name, value) order).
package app.runtime;

public final class Intrinsics extends ka.h {
    private Intrinsics() {
    }
}
