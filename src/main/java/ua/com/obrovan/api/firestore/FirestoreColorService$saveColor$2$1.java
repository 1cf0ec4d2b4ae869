/*
 * Success callback for saveColor. After the write finishes, it resumes the caller with a Kz0
 * holding the share URL and Boolean.TRUE. The URL is the color base URL plus "/" plus the new
 * document's id; for example, BASE and abc give BASE/abc.
 */
package ua.com.obrovan.api.firestore;

import unnamed.CJ;
import unnamed.Kz0;
import unnamed.NX;
import unnamed.bR;
import unnamed.dB;
import unnamed.nd1;

final class FirestoreColorService$saveColor$2$1 implements NX {
    final CJ $newDoc;
    final dB $cont;

    public FirestoreColorService$saveColor$2$1(CJ newDoc, dB cont) {
        $newDoc = newDoc;
        $cont = cont;
    }

    @Override
    public Object invoke(Object result) {
        invoke((Void) result);
        return nd1.a;
    }

    public final void invoke(Void result) {
        String documentUrl = bR.k(FirestoreColorService.INSTANCE.getBaseURL(), "/", $newDoc.a.X.e());
        dB cont = $cont;
        Boolean saved = Boolean.TRUE;
        cont.i(new Kz0(documentUrl, saved));
    }
}
