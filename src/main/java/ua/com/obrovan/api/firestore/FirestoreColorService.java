/*
 * Saves shared colors as new documents in a collection derived from the
 * ANDROID_SHARE_COLOR_LINK_URL setting, using Firestore's database handle. saveColor suspends the
 * caller and resumes it with a Kz0. That Kz0 holds the share URL and TRUE on success, or null and
 * FALSE when the save is throttled or the write fails. Its own list of save times limits color
 * saves to 100 per rolling hour, separately from the palette-link limit.
 */
package ua.com.obrovan.api.firestore;

import java.util.ArrayList;
import java.util.List;

import unnamed.CJ;
import unnamed.HT;
import unnamed.K61;
import unnamed.K90;
import unnamed.Kz0;
import unnamed.My;
import unnamed.NX;
import unnamed.Tw1;
import unnamed.VP0;
import unnamed.W11;
import unnamed.dB;
import unnamed.pm1;
import unnamed.r90;
import unnamed.vk1;
import unnamed.z5;

public final class FirestoreColorService {
    private static final int MAX_PER_HOUR = 100;
    private static final int ONE_HOUR_MILLIS = 3600000;
    public static final FirestoreColorService INSTANCE = new FirestoreColorService();
    /**
     * Separate from Firestore.saveTimestamps, so color saves and palette-link saves each get their
     * own allowance of 100 per hour.
     */
    private static final List<Long> saveTimestamps = new ArrayList<>();
    public static final int $stable;

    static {
        $stable = 8;
    }

    private FirestoreColorService() {}

    public static boolean a(long now, Long timestamp) {
        return isThrottled$lambda$0(now, timestamp);
    }

    public static boolean b(z5 predicate, Object value) {
        return isThrottled$lambda$1(predicate, value);
    }

    /**
     * Package-visible so the success callback builds the share URL from the same setting that
     * names the collection.
     */
    final String getBaseURL() {
        return (String) vk1.y().t(My.ANDROID_SHARE_COLOR_LINK_URL, String.class);
    }

    private final String getCollectionPath() {
        return W11.U0(W11.P0(getBaseURL())).toString();
    }

    /**
     * Same prune-then-count rule as in Firestore: 100 timestamps from the last hour block the next
     * save, and this method adds nothing itself.
     */
    private final boolean isThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        List saveTimestamps = FirestoreColorService.saveTimestamps;
        z5 isExpired = new z5(3, currentTimeMillis);
        // Drop timestamps older than one hour
        saveTimestamps.removeIf(new HT(isExpired, 1));
        return saveTimestamps.size() >= MAX_PER_HOUR;
    }

    /**
     * The cutoff is strict: a timestamp exactly one hour before now survives the prune and still
     * counts.
     */
    private static final boolean isThrottled$lambda$0(long now, Long it) {
        r90.m(it, "it");
        return it < now - ONE_HOUR_MILLIS;
    }

    private static final boolean isThrottled$lambda$1(NX predicate, Object value) {
        return (Boolean) predicate.invoke(value);
    }

    public final Object saveColor(RequestColorLink request, dB continuation) {
        VP0 cont = new VP0(pm1.C(continuation));
        FirestoreColorService service = INSTANCE;
        // A throttled request resumes cont at once with (null, FALSE) and records no timestamp;
        // cont.b() is still returned below.
        if (service.isThrottled()) {
            Boolean saved = Boolean.FALSE;
            cont.i(new Kz0(null, saved));
        } else {
            // The time is recorded before the write, so failed saves still use up part of the
            // hourly limit.
            saveTimestamps.add(System.currentTimeMillis());
            // The no-argument a() on the collection gives a fresh document reference, and the
            // success callback later reads its id to build the URL.
            CJ docRef = Firestore.INSTANCE.getDb().a(service.getCollectionPath()).a();
            Tw1 task = docRef.a(request);
            FirestoreColorService$saveColor$2$1 onSuccess = new FirestoreColorService$saveColor$2$1(docRef, cont);
            FirestoreColorService$sam$com_google_android_gms_tasks_OnSuccessListener$0 successListener = new FirestoreColorService$sam$com_google_android_gms_tasks_OnSuccessListener$0(onSuccess);
            K90 mainExecutor = K61.a;
            task.d(mainExecutor, successListener);
            task.c(mainExecutor, new FirestoreColorService$saveColor$2$2(cont));
        }
        return cont.b();
    }
}
