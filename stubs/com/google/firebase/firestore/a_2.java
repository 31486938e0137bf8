// Stands in for Firestore's DocumentReference (obfuscated): key a in the instance b.
package com.google.firebase.firestore;

public class a_2 {
    public final d8.k_2 a;
    public final FirebaseFirestore b;

    public a_2(d8.k_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
