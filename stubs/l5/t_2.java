// Hand-on for Play services' internal Objects (com.google.android.gms.common.internal) under its R8 name; h is equal().
package l5;

import com.google.android.gms.common.internal.Objects;

public final class t_2 {
    private t_2() {
    }

    public static boolean h(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
