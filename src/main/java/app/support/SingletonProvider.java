/*
 * Hands out four process-wide singletons, each created on first demand. Each getter returns the
 * static field when it is already set; otherwise it locks on the owning class, checks again and
 * creates, so construction happens at most once.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonProvider {
   public static q0.a_2 getDefaultBufferPool() {
      if (q0.a_2.W != null) {
         return q0.a_2.W;
      }
      synchronized (q0.a_2.class) {
         if (q0.a_2.W == null) {
            q0.a_2.W = new q0.a_2(0);
         }
      }
      return q0.a_2.W;
   }

   public static q0.e_2 getDefaultScheduler() {
      if (q0.e_2.X != null) {
         return q0.e_2.X;
      }
      synchronized (q0.e_2.class) {
         if (q0.e_2.X == null) {
            q0.e_2.X = new q0.e_2(0);
         }
      }
      return q0.e_2.X;
   }

   public static d2.e_2 getDefaultExecutor() {
      if (d2.e_2.X != null) {
         return d2.e_2.X;
      }
      synchronized (d2.e_2.class) {
         if (d2.e_2.X == null) {
            d2.e_2.X = new d2.e_2();
         }
      }
      return d2.e_2.X;
   }

   /**
    * Unlike the other getters, the field and the lock live on q0.f_2, not on the type being
    * returned.
    */
   public static q0.d_2 getMainThreadExecutor() {
      if (q0.f_2.a != null) {
         return q0.f_2.a;
      }
      synchronized (q0.f_2.class) {
         if (q0.f_2.a == null) {
            q0.f_2.a = new q0.d_2(new Handler(Looper.getMainLooper()));
         }
      }
      return q0.f_2.a;
   }
}
