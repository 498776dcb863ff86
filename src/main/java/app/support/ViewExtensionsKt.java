/*
 * Reports whether any destination in a sequence built from the given NavDestination has the
 * requested id. It stops at the first match and returns false once the sequence is exhausted.
 */
package app.support;

import app.tasks.DatabaseQueryFunction;
import androidx.navigation.NavDestination;
import ka.Intrinsics;
import java.util.Iterator;

public abstract class ViewExtensionsKt {
   public static final boolean containsChildWithId(int destinationId, NavDestination navDestination) {
      Intrinsics.e("<this>", navDestination);

      for (Iterator iterator = ra.j_2.b(new DatabaseQueryFunction(7), navDestination).iterator(); iterator.hasNext();) {
         NavDestination destination = (NavDestination) iterator.next();
         if (destination.getId() == destinationId) {
            return true;
         }
      }

      return false;
   }
}
