/*
 * A PayloadEncoder that throws for every value. Its static block builds a two-level ErrorFormatter
 * chain once.
 */
package app.codec;

import app.encoding.PayloadEncoder;
import app.tasks.TextFieldUtils;
import v2.ErrorFormatter;

public final class ThrowerChainTwoT implements PayloadEncoder {
    /**
     * Registered for MossRecord.
     */
    public static final ThrowerChainTwoT INSTANCE =
            new ThrowerChainTwoT();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        // Two bind calls around FieldTagValue(1) with a single withTag 2. The result is discarded.
        ErrorFormatter.finish(ErrorFormatter.bind(FieldTag.class,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw TextFieldUtils.unexpectedValue(value);
    }

}
