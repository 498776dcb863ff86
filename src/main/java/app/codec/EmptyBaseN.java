/*
 * Empty abstract base whose only member, count, is fixed at zero.
 */
package app.codec;

import java.util.logging.Logger;

public abstract class EmptyBaseN {
    public static final int count;

    static {
        count = 0;
        Logger.getLogger(EmptyBaseN.class.getName());
    }
}
