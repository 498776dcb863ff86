// Stands for kotlin.collections.MapsKt.toMap(Map) (read-only copy of a map).
package w9;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> g(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
