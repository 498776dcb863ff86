// Stands for kotlin.UNINITIALIZED_VALUE (internal in Kotlin): the marker a lazy value holds until it is computed.
package app.strategy;

public final class DefaultDispatch {
    public static final DefaultDispatch instance = new DefaultDispatch();

    private DefaultDispatch() {
    }
}
