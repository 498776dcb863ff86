// Another name for app.codec.ImmutableCollectionBase (Guava's ImmutableCollection, shaded in ML Kit).
package app.support;

import app.codec.ImmutableCollectionBase;

public abstract class CollectionBase extends ImmutableCollectionBase {
}
