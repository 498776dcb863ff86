/*
 * Singleton encoder that writes nothing: encode always throws the error for the object. At class
 * load the static block runs the ErrorFormatter builder once and ignores the result.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class ThreeFieldEncoderC implements ObjectEncoder {
  public static final ThreeFieldEncoderC INSTANCE = new ThreeFieldEncoderC();

  static {
    // Chains field tags 1 to 3.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    // The calls nest outward from tag value 1, and the chain calls attach 2 and then 3 before
    // finish.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(secondType,
            ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)), 3)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
