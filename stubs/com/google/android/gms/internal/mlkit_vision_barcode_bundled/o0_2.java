// Stands for Guava's UnmodifiableIterator as R8 merged it into ML Kit (the int is R8's merged-class kind): remove is refused.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class o0_2 {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
