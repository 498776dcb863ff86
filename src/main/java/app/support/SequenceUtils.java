/*
 * Returns the last element of a chain that starts at a navigation graph and is stepped with
 * DatabaseQueryFunction(8).
 */
package app.support;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import kotlin.sequences.SequencesKt;
import app.tasks.DatabaseQueryFunction;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SequenceUtils {
    public static NavDestination last(NavGraph navGraph) {
        DatabaseQueryFunction databaseQueryFunction8 = new DatabaseQueryFunction(8);
        // generateSequence yields navGraph first and stops when the function returns null. With a
        // chain graph, A, B, the loop keeps overwriting next and returns B. A null navGraph gives
        // an empty sequence and the exception below.
        Iterator it = SequencesKt.generateSequence(navGraph, databaseQueryFunction8).iterator();
        if (it.hasNext()) {
            Object next = it.next();
            while (it.hasNext()) {
                next = it.next();
            }
            return (NavDestination) next;
        }
        else {
            throw new NoSuchElementException("Sequence is empty.");
        }
    }
}
