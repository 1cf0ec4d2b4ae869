/*
 * Success callback for the one-time document fetch in getPaletteFromLink. It reads the snapshot's
 * document data and maps it into a RequestPaletteLink. It then resumes the waiting caller with
 * that link, or with null when the snapshot carries no document or the document has no data.
 */
package ua.com.obrovan.api.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CJ;
import unnamed.FJ;
import unnamed.NX;
import unnamed.TW;
import unnamed.dB;
import unnamed.dp0;
import unnamed.mD;
import unnamed.nD;
import unnamed.nd1;
import unnamed.nj1;

final class Firestore$getPaletteFromLink$2$1 implements NX {
    final dB $cont;

    public Firestore$getPaletteFromLink$2$1(dB cont) {
        $cont = cont;
    }

    @Override
    public Object invoke(Object snapshot) {
        invoke((FJ) snapshot);
        return nd1.a;
    }

    public final void invoke(FJ snapshot) {
        dp0 document = snapshot.c;
        Object result = null;
        // A snapshot without a document skips all mapping and falls through to resume the
        // continuation with null.
        if (document != null) {
            FirebaseFirestore firestore = snapshot.a;
            TW reader = new TW(firestore);
            HashMap data;
            if (document == null) {
                data = null;
            } else {
                data = reader.q(document.e.b().M().x());
            }
            // When the document has no data, result stays null, so the caller receives null
            // instead of a partly built link.
            if (data != null) {
                CJ docRef = new CJ(snapshot.b, firestore);
                ConcurrentHashMap mappers = nD.a;
                // Convert the document data into a RequestPaletteLink
                result = nD.c(data, RequestPaletteLink.class, new nj1(mD.e, 6, docRef));
            }
            RequestPaletteLink link = (RequestPaletteLink) result;
            // The return after resuming keeps the null resume below from running, so the
            // continuation gets only one value from this method.
            $cont.i(link);
            return;
        }
        $cont.i(null);
    }
}
