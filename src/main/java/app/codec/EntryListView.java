/*
 * Presents the entries of an ImmutableEntrySet as an indexed list, building a new immutable
 * key/value pair each time a position is read.
 */
package app.codec;

import java.util.AbstractMap;
import java.util.Map.Entry;

public final class EntryListView<K, V> extends ImmutableListBase<Entry<K, V>> {
   public final ImmutableEntrySet<K, V> source;

   public EntryListView(ImmutableEntrySet<K, V> entrySet) {
      this.source = entrySet;
   }

   @Override
   public final int size() {
      // Length comes from the set's own size field, so the list and the set report the same count.
      return this.source.size;
   }

   @Override
   public final Entry<K, V> get(int index) {
      IndexChecker.checkIndex(index, this.source.size);
      // keys and values are stored interleaved: key at 2*i, value at 2*i+1
      Object key = this.source.entries[index * 2];
      // getClass() throws NullPointerException on a null key, so no pair with a null key is ever
      // returned; the same holds for the value below.
      key.getClass();
      Object value = this.source.entries[index * 2 + 1];
      value.getClass();
      return new AbstractMap.SimpleImmutableEntry<>((K)key, (V)value);
   }
}
