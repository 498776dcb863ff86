/*
 * Singleton ObjectEncoder whose encode always throws TextFieldUtils' error; the static block runs
 * the ErrorFormatter builder once.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class TwoFieldEncoderB implements ObjectEncoder {
  public static final TwoFieldEncoderB INSTANCE = new TwoFieldEncoderB();

  static {
    // Chains field tags 1 and 2.
    Class<FieldTag> firstType = FieldTag.class;
    // The inner attach holds tag value 1, the chain call adds 2, and finish receives the whole.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
