/*
 * Encoder singleton that always throws the error for the object and writes nothing; class loading
 * runs the ErrorFormatter chain once.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class TwoFieldEncoderAlt implements ObjectEncoder {
  public static final TwoFieldEncoderAlt INSTANCE = new TwoFieldEncoderAlt();

  static {
    // Chains field tags 1 and 2.
    Class<FieldTag> firstType = FieldTag.class;
    // Tag value 1 is attached first; the chain call wraps it with 2 before finish.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
