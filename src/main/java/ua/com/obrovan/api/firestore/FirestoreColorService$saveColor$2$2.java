/*
 * Failure callback for saveColor: any write exception resumes the caller with a Kz0 of null and
 * Boolean.FALSE, the same value a throttled save produces.
 */
package ua.com.obrovan.api.firestore;

import unnamed.Kz0;
import unnamed.dB;
import unnamed.mu0;
import unnamed.r90;

final class FirestoreColorService$saveColor$2$2 implements mu0 {
    final dB $cont;

    public FirestoreColorService$saveColor$2$2(dB cont) {
        $cont = cont;
    }

    @Override
    public final void onFailure(Exception it) {
        r90.m(it, "it");
        dB cont = $cont;
        Boolean saved = Boolean.FALSE;
        cont.i(new Kz0(null, saved));
    }
}
