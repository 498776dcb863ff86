// Stands for Guava's multimap entries view as ML Kit shades it: the owner's entry set, reading through to the backing map's entries.
package app.support;

import com.google.common.collect.ForwardingSet;
import java.util.Map;
import java.util.Set;

public final class EntrySetView extends ForwardingSet {
    public final BackedMapView owner;
    public final Map backingMap;

    public EntrySetView(BackedMapView owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    protected Set delegate() {
        return backingMap.entrySet();
    }
}
