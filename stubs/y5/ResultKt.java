// Stands for kotlin.ResultKt (alias of y5.bf).
package y5;

public final class ResultKt extends bf {
    private ResultKt() {
    }
}
