/*
 * Handler that rejects every value by throwing the exception from TextFieldUtils.unexpected; class
 * loading registers a ChainStepKind chain nested two levels deep.
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainTwoN implements ChainHandler {
   public static final ThrowerChainTwoN INSTANCE = new ThrowerChainTwoN();

   public ThrowerChainTwoN() {
   }

   /**
    * Never returns normally, and the context is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // ChainStep(1) is bound, nested with 2, bound, nested with 3 and bound once more, giving
      // three binds.
      ErrorFormatter.register(
         ErrorFormatter.bind(
            ChainStepKind.class,
            ErrorFormatter.nest(
               ErrorFormatter.bind(
                  ChainStepKind.class, ErrorFormatter.nest(ErrorFormatter.bind(ChainStepKind.class, new ChainStep(1)), 2)
               ),
               3
            )
         )
      );
   }
}
