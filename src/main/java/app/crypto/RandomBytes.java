/*
 * Returns a new array of size bytes, filled by the SecureRandom that the shared secureRandom
 * holder supplies.
 */
package app.crypto;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final SecureRandomThreadLocal secureRandom = new SecureRandomThreadLocal(3);

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) secureRandom.get()).nextBytes(bytes);
        return bytes;
    }
}
