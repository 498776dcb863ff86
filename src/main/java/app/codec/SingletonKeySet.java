/*
 * Key set of a one-entry map. Membership is answered by looking the candidate up in the map, while
 * iteration and array copying reuse the supplied SingletonList.
 */
package app.codec;

import app.collection.LookupMap;
import java.util.Iterator;

public final class SingletonKeySet<E> extends ImmutableSetBase<E> {
   public final transient LookupMap<E, ?> backingMap;
   public final transient SingletonList<E> singletonList;

   public SingletonKeySet(LookupMap<E, ?> map, SingletonList<E> list) {
      this.backingMap = map;
      this.singletonList = list;
   }

   @Override
   public final boolean contains(Object candidate) {
      // A key whose mapped value is null counts as absent.
      return this.backingMap.get(candidate) != null;
   }

   @Override
   public final int size() {
      // Throws NullPointerException if no map was supplied, and otherwise reports the fixed size
      // of 1.
      this.backingMap.getClass();
      return 1;
   }

   @Override
   public final Iterator<E> iterator() {
      return this.singletonList.listIterator(0);
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      return this.singletonList.copyIntoArray(target);
   }
}
