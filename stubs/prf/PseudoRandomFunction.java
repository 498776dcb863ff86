// Stands for com.google.crypto.tink.prf.Prf with compute's arguments in R8's order (output length first).
package prf;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public interface PseudoRandomFunction extends Prf {
    byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException;

    @Override
    default byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        return compute(outputLength, data);
    }
}
