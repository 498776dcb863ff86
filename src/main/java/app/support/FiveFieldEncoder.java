/*
 * Singleton ObjectEncoder whose encode always throws the error TextFieldUtils builds for the
 * object, so it writes nothing. Its static block runs the ErrorFormatter builder once at class
 * load and ignores the result.
 */
package app.support;

import app.tasks.TextFieldUtils;
import com.google.firebase.encoders.ObjectEncoder;
import v2.ErrorFormatter;

public final class FiveFieldEncoder implements ObjectEncoder {
  public static final FiveFieldEncoder INSTANCE = new FiveFieldEncoder();

  static {
    // Chains field tags 1 to 5.
    Class<FieldTag> firstType = FieldTag.class;
    Class<FieldTag> secondType = FieldTag.class;
    Class<FieldTag> thirdType = FieldTag.class;
    Class<FieldTag> fourthType = FieldTag.class;
    // The calls nest outward: attach wraps tag value 1, each chain adds the next number, and
    // finish receives the outermost.
    ErrorFormatter.finish(ErrorFormatter.attach(FieldTag.class,
        ErrorFormatter.chain(ErrorFormatter.attach(fourthType,
            ErrorFormatter.chain(ErrorFormatter.attach(thirdType,
                ErrorFormatter.chain(ErrorFormatter.attach(secondType,
                    ErrorFormatter.chain(ErrorFormatter.attach(firstType, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public void encode(Object obj, Object obj2) {
    throw TextFieldUtils.errorFor(obj);
  }
}
