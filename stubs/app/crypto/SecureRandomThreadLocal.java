// Stand-in for Tink's internal per-thread SecureRandom (subtle.Random's ThreadLocal), used by app.crypto.RandomBytes.
package app.crypto;

import java.security.SecureRandom;

public final class SecureRandomThreadLocal extends ThreadLocal<SecureRandom> {
    public SecureRandomThreadLocal(int unused) {
    }

    @Override
    protected SecureRandom initialValue() {
        return new SecureRandom();
    }
}
