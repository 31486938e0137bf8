// Stands in for Firestore's ReferenceDelegate (obfuscated): told of references and transactions so it can collect documents.
package c8;

import app.script.a_2;
import d8.k_2;

public interface j0_2 {
    void a(); // transaction committed

    void d(k_2 key); // limbo document updated

    void f(); // transaction started

    void h(a_2 pins); // in-memory pins

    void i(k_2 key); // reference added

    void j(k_2 key); // reference removed

    void k(k_2 key); // mutation reference removed

    long l(); // current sequence number

    void m(i1_2 target); // target removed
}
