// Stands in for Firestore's CollectionReference: a(id) is the reference of one of its documents.
package com.google.firebase.firestore;

import com.google.common.base.Preconditions;

public class CollectionReference {
    private final String path;
    private final FirebaseFirestore firestore;

    CollectionReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public a_2 a(String id) {
        Preconditions.checkNotNull(id, "Provided document path must not be null.");
        return new a_2(new d8.k_2(path + "/" + id), firestore);
    }
}
