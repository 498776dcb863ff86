/*
 * Handler that rejects every value by throwing the exception that TextFieldUtils.unexpected builds
 * from it, whatever the value or context. The static initializer runs once, when the class is
 * first initialized, for example on the first read of INSTANCE. It registers with ErrorFormatter
 * one deeply nested chain of ChainStepKind bindings, nine nest levels around a single
 * ChainStep(1). No other state is kept.
 */
package app.codec;

import app.encoding.ChainHandler;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThrowerChainNineA implements ChainHandler {
   /**
    * This initializer appears before the static block, so the shared instance exists before
    * registration runs.
    */
   public static final ThrowerChainNineA INSTANCE = new ThrowerChainNineA();

   public ThrowerChainNineA() {
   }

   /**
    * Never returns normally, and the context argument is ignored.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw TextFieldUtils.unexpected(value);
   }

   static {
      // The chain is read from the inside out. ChainStep(1) is bound to ChainStepKind, that result
      // is nested with 2, and the nested value is bound again. This bind-then-nest step repeats
      // with levels 3, 4, 5, 6, 7, 8, 9 and 10, and one final bind wraps level 10. That gives nine
      // nest calls and ten bind calls, and only the outermost result is passed to register.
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
                                 ),
                                 7
                              )
                           ),
                           8
                        )
                     ),
                     9
                  )
               ),
               10
            )
         )
      );
   }
}
