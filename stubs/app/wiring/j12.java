// Stands in for Tink's pseudorandom function: g(input, length) gives a tag of that length.
package app.wiring;

import java.security.GeneralSecurityException;

public interface j12 {
    byte[] g(byte[] input, int length) throws GeneralSecurityException;
}
