// Stands for kotlin.jvm.functions.Function3 under its R8 name; a is invoke.
package ja;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R a(P1 first, P2 second, P3 third);

    @Override
    default R invoke(P1 first, P2 second, P3 third) {
        return a(first, second, third);
    }
}
