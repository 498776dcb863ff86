/*
 * ObjectEncoder singleton that always throws the error TextFieldUtils builds for the object. The
 * ErrorFormatter chain is built once when the class loads and is not kept.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class ThreeFieldEncoderAlt implements ObjectEncoder {
  public static final ThreeFieldEncoderAlt INSTANCE = new ThreeFieldEncoderAlt();

  static {
    // Chains field tags 1 to 3.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    // Tag value 1 sits innermost; the chain calls with 2 and 3 wrap it outward, and finish
    // receives the result.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(secondType,
            ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)), 3)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
