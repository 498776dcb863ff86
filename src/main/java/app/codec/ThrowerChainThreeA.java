/*
 * Handler that rejects every value by throwing the exception that TextFieldUtils.unexpected builds
 * from it. Class loading registers with ErrorFormatter a ChainStepKind chain nested three levels
 * deep around a ChainStep(1).
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainThreeA implements ChainHandler {
   public static final ThrowerChainThreeA INSTANCE = new ThrowerChainThreeA();

   public ThrowerChainThreeA() {
   }

   /**
    * Never returns normally, and the context argument is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // From the inside out, ChainStep(1) is bound and then nested with 2, 3 and 4, with a bind
      // around each level, giving four binds.
      ErrorFormatter.register(
         ErrorFormatter.bind(
            ChainStepKind.class,
            ErrorFormatter.nest(
               ErrorFormatter.bind(
                  ChainStepKind.class,
                  ErrorFormatter.nest(
                     ErrorFormatter.bind(ChainStepKind.class, ErrorFormatter.nest(ErrorFormatter.bind(ChainStepKind.class, new ChainStep(1)), 2)),
                     3
                  )
               ),
               4
            )
         )
      );
   }
}
