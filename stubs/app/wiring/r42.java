// Stands in for Tink's AES key size check: 16 and 32 bytes only.
package app.wiring;

import java.security.InvalidAlgorithmParameterException;

public final class r42 {
    public static void a(int length) throws InvalidAlgorithmParameterException {
        if (length != 16 && length != 32) {
            throw new InvalidAlgorithmParameterException("invalid key size " + length + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
