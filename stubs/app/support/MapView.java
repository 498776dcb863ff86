// Stands for Guava's AbstractMapBasedMultimap.AsMap as ML Kit shades it: the owner's map view, reading through to the backing map.
package app.support;

import com.google.common.collect.ForwardingMap;
import java.util.Map;

public final class MapView extends ForwardingMap {
    public final BackedMapView owner;
    public final Map backingMap;

    public MapView(BackedMapView owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    protected Map delegate() {
        return backingMap;
    }
}
