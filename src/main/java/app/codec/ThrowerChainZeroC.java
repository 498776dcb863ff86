/*
 * Handler that throws TextFieldUtils.unexpected(value) for every value and registers one unnested
 * binding when loaded.
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainZeroC implements ChainHandler {
   public static final ThrowerChainZeroC INSTANCE = new ThrowerChainZeroC();

   public ThrowerChainZeroC() {
   }

   /**
    * Never returns normally; the context is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // A single ChainStepKind bind of ChainStep(1), with no nesting.
      ErrorFormatter.register(ErrorFormatter.bind(ChainStepKind.class, new ChainStep(1)));
   }
}
