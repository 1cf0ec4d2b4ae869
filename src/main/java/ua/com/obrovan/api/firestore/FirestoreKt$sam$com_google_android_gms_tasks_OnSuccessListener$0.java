/*
 * Adapts an NX function into a ru0 task success listener for getPaletteFromLink, forwarding each
 * task result to the function unchanged.
 */
package ua.com.obrovan.api.firestore;

import unnamed.NX;
import unnamed.r90;
import unnamed.ru0;

final class FirestoreKt$sam$com_google_android_gms_tasks_OnSuccessListener$0 implements ru0 {
    private final NX val$function;

    public FirestoreKt$sam$com_google_android_gms_tasks_OnSuccessListener$0(NX function) {
        r90.m(function, "function");
        val$function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        val$function.invoke(result);
    }
}
