// Stand-in for the R8-merged library lambda (Function0) that ScreenController's second constructor makes; what it builds is library code and not part of the app.
package app.factory;

import kotlin.jvm.functions.Function0;

public final class IdFactory implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public IdFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("library factory " + kind + " is not part of the app");
    }
}
