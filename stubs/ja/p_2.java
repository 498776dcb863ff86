// Stands for kotlin.jvm.functions.Function2 under its R8 name; b is invoke.
package ja;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R b(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return b(first, second);
    }
}
