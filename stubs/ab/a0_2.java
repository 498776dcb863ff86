// Stands for kotlin.NoWhenBranchMatchedException under its R8 name.
package ab;

import kotlin.NoWhenBranchMatchedException;

public final class a0_2 extends NoWhenBranchMatchedException {
    public a0_2() {
        super();
    }
}
