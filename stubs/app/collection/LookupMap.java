// Stands for Guava's ImmutableMap as ML Kit shades it, which its entry and key sets ask: get is Map.get.
package app.collection;

public interface LookupMap<K, V> {
    V get(Object key);
}
