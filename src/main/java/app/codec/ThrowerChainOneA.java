/*
 * Handler that rejects every value by throwing the exception from TextFieldUtils.unexpected; class
 * loading registers a one-level nested ChainStepKind chain.
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainOneA implements ChainHandler {
   public static final ThrowerChainOneA INSTANCE = new ThrowerChainOneA();

   public ThrowerChainOneA() {
   }

   /**
    * Never returns normally, and the context is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // ChainStep(1) is bound, nested with 2 and bound again, giving two binds.
      ErrorFormatter.register(ErrorFormatter.bind(ChainStepKind.class, ErrorFormatter.nest(ErrorFormatter.bind(ChainStepKind.class, new ChainStep(1)), 2)));
   }
}
