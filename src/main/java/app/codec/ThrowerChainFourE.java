/*
 * A PayloadEncoder whose encode throws for any value. Its static block builds an ErrorFormatter
 * chain once.
 */
package app.codec;

import app.encoding.PayloadEncoder;
import app.tasks.TextFieldUtils;
import v2.ErrorFormatter;

public final class ThrowerChainFourE implements PayloadEncoder {
    /**
     * EncoderConfig.configure registers this instance for OspreyRecord.
     */
    public static final ThrowerChainFourE INSTANCE =
            new ThrowerChainFourE();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        // Makes four bind calls around FieldTagValue(1), with withTag 2 through 4 between them.
        // finish's result is discarded.
        ErrorFormatter.finish(ErrorFormatter.bind(FieldTag.class,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType3,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType2,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Never returns normally, and target is unused.
        throw TextFieldUtils.unexpectedValue(value);
    }

}
