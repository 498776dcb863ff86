// Stands for Guava's AbstractMapBasedMultimap.AsMap as ML Kit shades it: the owner's map view, reading through to the backing map.
package app.support;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapView extends AbstractMap {
    public final BackedMapView owner;
    public final Map backingMap;

    public MapView(BackedMapView owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public Set entrySet() {
        return backingMap.entrySet();
    }
}
