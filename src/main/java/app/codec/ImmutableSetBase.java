/*
 * Base class for immutable sets that supplies Set-contract equality and hashing. Two sets are
 * equal when their sizes match and this set contains every element of the other, and the hash is
 * the sum of the element hashes.
 */
package app.codec;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {
   /**
    * Subclasses store their lazily built list view here and reuse it for iteration and copying.
    */
   public transient ImmutableListBase<E> cachedView;

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other == this) {
            return true;
         } else {
            if (other instanceof Set) {
               Set otherSet = (Set)other;

               // containsAll can throw NullPointerException or ClassCastException when the other
               // set holds elements this one cannot test, and either exception counts as not
               // equal.
               try {
                  if (this.size() == otherSet.size() && this.containsAll(otherSet)) {
                     return true;
                  }
               } catch (NullPointerException e) {
               } catch (ClassCastException e) {
               }
            }

            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;

      Object element;
      // Null elements add 0; for example, elements hashing to 3 and 5 give 8.
      for(Iterator iterator = this.iterator(); iterator.hasNext(); hash += element != null ? element.hashCode() : 0) {
         element = iterator.next();
      }

      return hash;
   }
}
