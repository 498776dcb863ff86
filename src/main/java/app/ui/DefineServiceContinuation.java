/*
 * Resumes DefineServiceActivity.validateInput. Each resume stores the incoming result, sets the
 * sign bit of state, and calls validateInput again with a zero delay, passing this object back.
 */
package app.ui;

import ir.tortaren.savinhesab.DefineServiceActivity;

public final class DefineServiceContinuation extends ba.c_2 {
   public long delayMillis;
   public Object result;
   public int state;
   public final DefineServiceActivity activity;

   public DefineServiceContinuation(DefineServiceActivity activity, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return DefineServiceActivity.validateInput(this.activity, 0L, this);
   }
}
