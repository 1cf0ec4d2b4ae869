/*
 * Failure callback for the getPaletteFromLink fetch: any exception resumes the waiting caller with
 * null, so a failed read looks like a missing palette.
 */
package ua.com.obrovan.api.firestore;

import unnamed.dB;
import unnamed.mu0;
import unnamed.r90;

final class Firestore$getPaletteFromLink$2$2 implements mu0 {
    final dB $cont;

    public Firestore$getPaletteFromLink$2$2(dB cont) {
        $cont = cont;
    }

    @Override
    public final void onFailure(Exception it) {
        r90.m(it, "it");
        $cont.i(null);
    }
}
