/*
 * Immutable key whose identity is its kind and index, both copied from a KeyBuilder; equality and
 * hash use only those two values.
 */
package app.support;

import java.util.Arrays;
import l5.t_2;

public final class CompositeKey {
  public final KeyType kind;

  public final Integer index;

  public CompositeKey(KeyBuilder builder) {
    this.kind = (KeyType) builder.kind;
    this.index = (Integer) builder.index;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CompositeKey)) {
      return false;
    }
    CompositeKey other = (CompositeKey)obj;
    return t_2.h(this.kind, other.kind) && t_2.h(this.index, other.index) && t_2.h(null, null) && t_2.h(null, null);
  }

  public final int hashCode() {
    // Each trailing null multiplies the running hash by 31 and adds 0, so with kind and index both
    // null the hash is 31^4 = 923521.
    return Arrays.hashCode(new Object[]{this.kind, this.index, null, null});
  }
}
