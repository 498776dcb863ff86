/*
 * A PayloadEncoder that throws for every value, after one ErrorFormatter call at class
 * initialization.
 */
package app.codec;

import app.encoding.PayloadEncoder;
import app.tasks.TextFieldUtils;
import v2.ErrorFormatter;

public final class ThrowerChainOneD implements PayloadEncoder {
    /**
     * Registered for HickoryRecord.
     */
    public static final ThrowerChainOneD INSTANCE =
            new ThrowerChainOneD();

    static {
        // A single bind of FieldTagValue(1) with no withTag step. The result is discarded.
        ErrorFormatter.finish(ErrorFormatter.bind(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw TextFieldUtils.unexpectedValue(value);
    }

}
