/*
 * Singleton encoder whose encode always throws TextFieldUtils' error for the object. Its static
 * block runs the ErrorFormatter builder once at class load and ignores the result.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class ThreeFieldEncoder implements ObjectEncoder {
  public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

  static {
    // Chains field tags 1 to 3.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    // Nesting runs outward: attach wraps tag value 1, then the chain calls add 2 and 3 before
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
