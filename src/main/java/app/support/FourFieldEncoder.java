/*
 * Singleton ObjectEncoder whose encode always throws TextFieldUtils' error for the object. Class
 * loading runs the ErrorFormatter builder once, and its result is ignored.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class FourFieldEncoder implements ObjectEncoder {
  public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

  static {
    // Chains field tags 1 to 4.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    Class<FieldTag> thirdType = FieldTag.class;
    // The innermost attach wraps tag value 1, each chain around it adds 2, 3 and 4, and finish
    // takes the outermost.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(thirdType,
            ErrorFormatter.chain(ErrorFormatter.attach(secondType,
                ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
