// Another name for app.collection.LookupMap (Guava's ImmutableMap, shaded in ML Kit).
package app.support;

import app.collection.LookupMap;

public interface BackingMap extends LookupMap {
}
