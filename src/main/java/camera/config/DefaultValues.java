package camera.config;

import y5.Durations;
import ua.Duration;

public abstract class DefaultValues {

    /**
     * A single shared zero-length duration, so callers all get the same instance.
     */
    public static final Duration ZERO = Durations.of(0);
}
