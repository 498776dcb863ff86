/*
 * A PayloadEncoder that rejects every value. It runs a short ErrorFormatter chain once, at class
 * initialization.
 */
package app.codec;

import app.encoding.PayloadEncoder;
import app.tasks.TextFieldUtils;
import v2.ErrorFormatter;

public final class ThrowerChainFourC implements PayloadEncoder {
    /**
     * Registered under the IndexChecks key.
     */
    public static final ThrowerChainFourC INSTANCE =
            new ThrowerChainFourC();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        // Makes three bind calls around FieldTagValue(1), with withTag 2 and 3 between them. The
        // result of finish is discarded.
        ErrorFormatter.finish(ErrorFormatter.bind(FieldTag.class,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType2,
                ErrorFormatter.withTag(ErrorFormatter.bind(tagType, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw TextFieldUtils.unexpectedValue(value);
    }

}
