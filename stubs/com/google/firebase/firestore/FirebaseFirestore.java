// Stands in for Firestore's FirebaseFirestore: b() the instance, with its data reader g and client i (over a local backend).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    public final y7.s_2 g = new y7.s_2();
    public final a8.q_2 i = new a8.q_2(new h8.d_2(), new a8.LocalBackend());

    public static synchronized FirebaseFirestore b() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference a(String collection) {
        return new CollectionReference(collection, this);
    }
}
