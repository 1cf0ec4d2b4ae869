/*
 * Holds a replaceable reference to the Firestore object, starting as Firestore.INSTANCE, which
 * getFirestore returns and setFirestore overwrites.
 */
package ua.com.obrovan.api.firestore;

import unnamed.r90;

public final class FirestoreKt {
    private static Firestore firestore = Firestore.INSTANCE;

    public static final Firestore getFirestore() {
        return firestore;
    }

    public static final void setFirestore(Firestore firestore) {
        r90.m(firestore, "<set-?>");
        FirestoreKt.firestore = firestore;
    }
}
