/*
 * Throws NullPointerException when a provider method's result is null, and otherwise does nothing.
 */
package app.support;

public abstract class NullChecks {
   public static void checkNotNull(Object object) {
      if (object == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }
}
