/*
 * Immutable set of map entries backed by an interleaved key/value array and the map it came from.
 * Membership checks go through the map's get, while iteration and array copying go through an
 * EntryListView that is created on first use and cached in the inherited cachedView field.
 */
package app.codec;

import app.collection.LookupMap;
import java.util.Iterator;
import java.util.Map.Entry;

public final class ImmutableEntrySet<K, V> extends ImmutableSetBase<Entry<K, V>> {
   public final transient LookupMap<K, V> backingMap;
   public final transient Object[] entries;
   /**
    * Fixed at 1 for every instance, so the list view exposes only the pair at entries[0] and
    * entries[1].
    */
   public final transient int size = 1;

   public ImmutableEntrySet(LookupMap<K, V> map, Object[] entries) {
      this.backingMap = map;
      this.entries = entries;
   }

   @Override
   public final boolean contains(Object candidate) {
      if (candidate instanceof Entry) {
         Entry entry = (Entry)candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // An entry matches only when its value is non-null and equals the map's value for its
         // key, so an entry whose value is null is never reported as present.
         if (value != null && value.equals(this.backingMap.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final Iterator<Entry<K, V>> iterator() {
      // The view holds only a reference back to this set, so building it once and reusing it gives
      // the same results as building a new one.
      ImmutableListBase view = this.cachedView;
      if (view == null) {
         view = new EntryListView<>(this);
         this.cachedView = view;
      }

      return view.listIterator(0);
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      ImmutableListBase view = this.cachedView;
      if (view == null) {
         view = new EntryListView<>(this);
         this.cachedView = view;
      }

      return view.copyIntoArray(target);
   }
}
