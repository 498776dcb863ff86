/*
 * Provides a PayloadEncoder that rejects every value. A nested ErrorFormatter chain is built once,
 * when the class initializes.
 */
package app.codec;

import app.encoding.PayloadEncoder;
import app.tasks.TextFieldUtils;
import v2.ErrorFormatter;

public final class ThrowerChainFiveC implements PayloadEncoder {
    /**
     * EncoderConfig.configure registers this instance for LarkRecord.
     */
    public static final ThrowerChainFiveC INSTANCE =
            new ThrowerChainFiveC();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        Class<FieldTag> tagType5 = FieldTag.class;
        // Makes six bind calls around FieldTagValue(1), with withTag 2 through 6 between them.
        // finish's result is discarded, and any failure here surfaces as
        // ExceptionInInitializerError.
        ErrorFormatter.finish(ErrorFormatter.bind(FieldTag.class,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType5,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType4,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType3,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType2,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType, new FieldTagValue(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Never returns normally, and target is unused.
        throw TextFieldUtils.unexpectedValue(value);
    }

}
