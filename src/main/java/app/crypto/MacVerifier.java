/*
 * Turns a pseudo-random function into a MAC: a tag is the first tagSize bytes of the function's
 * output over the data, and verification recomputes the tag and compares it with
 * MessageDigest.isEqual.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

import mac.MacPrimitive;
import prf.PseudoRandomFunction;

public final class MacVerifier implements MacPrimitive {

    public final PseudoRandomFunction prf;
    public final int tagSize;

    public MacVerifier(PseudoRandomFunction prf, int tagSize) throws GeneralSecurityException {
        this.prf = prf;
        this.tagSize = tagSize;
        // Sizes under 10 are refused; the trial compute on empty input makes sizes the function
        // cannot produce, such as 24 for an HMACSHA1 MultiFactory, fail here rather than on first
        // use.
        if (tagSize >= 10) {
            prf.compute(tagSize, new byte[0]);
            return;
        }
        throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return this.prf.compute(this.tagSize, data);
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        if (MessageDigest.isEqual(computeMac(data), mac)) {
            return;
        }
        throw new GeneralSecurityException("invalid MAC");
    }
}
