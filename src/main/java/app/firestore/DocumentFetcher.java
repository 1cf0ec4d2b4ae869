/*
 * Loads one document by id from the Firestore collection "p" and passes the caller a DocumentModel
 * or null through a callback. One shared instance uses a single FirebaseFirestore client, obtained
 * once at class load. A missing document and a failed request both arrive as null, so callers
 * cannot tell them apart.
 */
package app.firestore;

import core.Unit;

import functions.Function1;

import checks.Intrinsics;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import model.DocumentModel;

public final class DocumentFetcher {
    public static final DocumentFetcher instance = new DocumentFetcher();
    private static final FirebaseFirestore firestore;
    public static final int LIMIT;

    static {
        FirebaseFirestore f9 = FirebaseFirestore.getInstance();
        Intrinsics.checkNotNullExpressionValue(f9, "getInstance(...)");
        firestore = f9;
        LIMIT = 8;
    }

    private DocumentFetcher() {
    }

    private static final void onSuccess(Function1 lVar, Object obj) {
        lVar.invoke(obj);
    }

    // A failed fetch is reported as a null result.
    private static final void onFailure(Function1 lVar, Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        lVar.invoke(null);
    }

    private static final Unit extractDocument(Function1 lVar, DocumentSnapshot snapshot) {
        // Conversion runs only for an existing snapshot; otherwise the callback receives null
        // without calling toObject.
        lVar.invoke(snapshot.exists() ? (DocumentModel) snapshot.toObject(DocumentModel.class) : null);
        return Unit.INSTANCE;
    }

    public final void fetchDocument(String str, final Function1 lVar) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(lVar, "onComplete");
        // Wraps the caller's callback so the raw success result is converted to a DocumentModel
        // before it reaches the caller.
        Function1 handler = snapshot -> extractDocument(lVar, (DocumentSnapshot) snapshot);
        firestore.collection("p").document(str).get()
                .addOnSuccessListener(obj -> onSuccess(handler, obj))
                .addOnFailureListener(exc -> onFailure(lVar, exc));
    }
}
