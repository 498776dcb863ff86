/*
 * Singleton encoder that never writes output: encode always throws the error for the object, and
 * the static block builds tag value 1 once.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class OneFieldEncoderAlt implements ObjectEncoder {
  public static final OneFieldEncoderAlt INSTANCE = new OneFieldEncoderAlt();

  static {
    // Builds field tag 1.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class, new FieldTagValue(1)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
