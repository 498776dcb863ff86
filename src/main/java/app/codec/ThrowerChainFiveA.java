/*
 * Handler that rejects every value by throwing the exception that TextFieldUtils.unexpected builds
 * from it. When the class loads it creates the shared INSTANCE and then registers with
 * ErrorFormatter a chain of ChainStepKind bindings nested five levels deep around a ChainStep(1).
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainFiveA implements ChainHandler {
   public static final ThrowerChainFiveA INSTANCE;

   public ThrowerChainFiveA() {
   }

   /**
    * Never returns normally, and the context argument is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // INSTANCE is assigned before registration, so it is already set when register runs.
      INSTANCE = new ThrowerChainFiveA();
      // The chain is built from the inside out: ChainStep(1) is bound, nested with 2, bound again,
      // and so on through nest level 6, with one final outer bind, giving six binds in all.
      ErrorFormatter.register(
         ErrorFormatter.bind(
            ChainStepKind.class,
            ErrorFormatter.nest(
               ErrorFormatter.bind(
                  ChainStepKind.class,
                  ErrorFormatter.nest(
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
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }
}
