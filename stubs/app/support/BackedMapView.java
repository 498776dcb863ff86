// Stands for Guava's AbstractMapBasedMultimap as ML Kit shades it: an AbstractMapView over the map it keeps.
package app.support;

import java.util.Map;

public class BackedMapView extends AbstractMapView {
    public final Map backingMap;

    public BackedMapView(Map backingMap) {
        this.backingMap = backingMap;
    }
}
