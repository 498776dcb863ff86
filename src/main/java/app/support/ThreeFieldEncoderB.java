/*
 * Singleton ObjectEncoder whose encode always throws TextFieldUtils' error, so nothing is written.
 * Class loading runs the ErrorFormatter builder once, and its result is ignored.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class ThreeFieldEncoderB implements ObjectEncoder {
  public static final ThreeFieldEncoderB INSTANCE = new ThreeFieldEncoderB();

  static {
    // Chains field tags 1 to 3.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    // The innermost attach holds tag value 1; the chain calls add 2 and then 3 around it before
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
