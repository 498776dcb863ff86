/*
 * Singleton ObjectEncoder whose encode always throws TextFieldUtils' error for the object; its
 * static block builds the ErrorFormatter chain once.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class TwoFieldEncoder implements ObjectEncoder {
  public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

  static {
    // Chains field tags 1 and 2.
    Class<FieldTag> firstType = FieldTag.class;
    // Attach wraps tag value 1, chain adds 2 around it, and finish takes the outermost.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
