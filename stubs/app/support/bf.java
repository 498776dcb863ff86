// Stands for kotlin.ResultKt (alias of y5.bf).
package app.support;

public final class bf extends y5.bf {
    private bf() {
    }
}
