// Stands in for Tink's JCE engine factory: b.a.l_3(transformation) gives a Cipher.
package app.wiring;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public final class k42 {
    public static final class b {
        public static final b a = new b();

        public Cipher l_3(String transformation) throws GeneralSecurityException {
            return Cipher.getInstance(transformation);
        }
    }
}
