// Stands for zip4j's net.lingala.zip4j.crypto.engine.ZipCryptoEngine under R8's names:
// a() = decryptByte(), b(password, useUtf8) = initKeys, c(b) = updateKeys.
package ib;

import net.lingala.zip4j.crypto.engine.ZipCryptoEngine;

public class b_2 extends ZipCryptoEngine {
    public final int a() {
        return decryptByte();
    }

    public final void b(char[] password, boolean useUtf8) {
        initKeys(password, useUtf8);
    }

    public final void c(byte b) {
        updateKeys(b);
    }
}
