// Stands for Guava's multimap entries view as ML Kit shades it: the owner's entry set, reading through to the backing map's entries.
package app.support;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final BackedMapView owner;
    public final Map backingMap;

    public EntrySetView(BackedMapView owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return backingMap.entrySet().iterator();
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
