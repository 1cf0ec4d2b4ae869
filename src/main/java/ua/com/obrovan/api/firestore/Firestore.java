/*
 * Keeps one FirebaseFirestore handle for the default app and uses it to read and write shared
 * palette links. Both operations work in a collection whose path W11.P0 derives from the
 * ANDROID_SHARE_PALETTE_LINK_URL setting. getPaletteFromLink registers a one-time listener on a
 * document and resumes the suspended caller with the mapped link or null. saveOrUpdatePaletteLink
 * either writes a new document or overwrites the one named by id, then reports through onComplete
 * on the K61.a executor. A shared list of save times limits these writes to 100 per rolling hour,
 * and FirestoreColorService reuses this same database handle.
 */
package ua.com.obrovan.api.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import unnamed.AJ;
import unnamed.CJ;
import unnamed.GT;
import unnamed.HQ;
import unnamed.HT;
import unnamed.J61;
import unnamed.K61;
import unnamed.K90;
import unnamed.Kf;
import unnamed.My;
import unnamed.NT;
import unnamed.NX;
import unnamed.OT;
import unnamed.PT;
import unnamed.QX;
import unnamed.Sb;
import unnamed.Tw1;
import unnamed.U2;
import unnamed.VP0;
import unnamed.W11;
import unnamed.Za;
import unnamed.aR;
import unnamed.dB;
import unnamed.gj1;
import unnamed.ij1;
import unnamed.jT;
import unnamed.nI0;
import unnamed.nd1;
import unnamed.oI0;
import unnamed.pm1;
import unnamed.r90;
import unnamed.uK;
import unnamed.vk1;
import unnamed.z5;
import unnamed.zJ;

public final class Firestore {
    /**
     * isThrottled refuses a save once this many timestamps from the last hour remain in
     * saveTimestamps.
     */
    private static final int MAX_PER_HOUR = 100;
    /**
     * One hour in milliseconds: 60 * 60 * 1000.
     */
    private static final int ONE_HOUR_MILLIS = 3600000;
    public static final Firestore INSTANCE = new Firestore();
    private static final FirebaseFirestore db;
    /**
     * Start times of accepted palette-link saves, appended in saveOrUpdatePaletteLink and pruned
     * in isThrottled. It is a plain ArrayList with no locking of its own.
     */
    private static final List<Long> saveTimestamps;
    public static final int $stable;

    static {
        // Resolve the Firestore instance of the default Firebase app
        jT app = jT.b();
        app.a();
        PT provider = (PT) app.d.a(PT.class);
        gj1.g(provider, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The get-then-put on the provider's name map happens under the provider's lock, so
        // concurrent first callers end up sharing one "(default)" instance.
        synchronized (provider) {
            firestore = (FirebaseFirestore) provider.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(provider.c, provider.b, provider.d, provider.e, provider.f);
                provider.a.put("(default)", firestore);
            }
        }
        db = firestore;
        saveTimestamps = new ArrayList<>();
        $stable = 8;
    }

    private Firestore() {}

    /**
     * The static methods a through h only forward to the private lambda bodies below, giving them
     * static entry points inside the package.
     */
    public static void a(Kf callback, Object result) {
        saveOrUpdatePaletteLink$lambda$6(callback, result);
    }

    public static void b(uK callback, Object result) {
        saveOrUpdatePaletteLink$lambda$3(callback, result);
    }

    public static boolean c(z5 predicate, Object value) {
        return isThrottled$lambda$1(predicate, value);
    }

    public static void d(QX onComplete, Exception exception) {
        saveOrUpdatePaletteLink$lambda$7(onComplete, exception);
    }

    public static boolean e(long now, Long timestamp) {
        return isThrottled$lambda$0(now, timestamp);
    }

    public static nd1 f(QX onComplete, CJ document) {
        return saveOrUpdatePaletteLink$lambda$2(onComplete, document);
    }

    public static void g(QX onComplete, Exception exception) {
        saveOrUpdatePaletteLink$lambda$4(onComplete, exception);
    }

    public static nd1 h(String id, QX onComplete, Void result) {
        return saveOrUpdatePaletteLink$lambda$5(id, onComplete, result);
    }

    /**
     * Prunes first and then counts, so only the last hour matters. Example: with 100 stored times
     * where the oldest is 61 minutes old, pruning leaves 99 and the save goes ahead. The caller,
     * not this method, adds the new timestamp.
     */
    private final boolean isThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        List saveTimestamps = Firestore.saveTimestamps;
        z5 isExpired = new z5(2, currentTimeMillis);
        // Drop timestamps older than one hour
        saveTimestamps.removeIf(new HT(isExpired, 0));
        return saveTimestamps.size() >= MAX_PER_HOUR;
    }

    /**
     * The cutoff is strict: with now = 10,000,000 the cutoff is 6,400,000. A timestamp of
     * 6,399,999 is dropped, while exactly 6,400,000 is kept.
     */
    private static final boolean isThrottled$lambda$0(long now, Long it) {
        r90.m(it, "it");
        return it < now - ONE_HOUR_MILLIS;
    }

    private static final boolean isThrottled$lambda$1(NX predicate, Object value) {
        return (Boolean) predicate.invoke(value);
    }

    /**
     * Success step of the create path: reports the new document's id together with the configured
     * base URL plus "/" plus that id. For example, base BASE and id abc give BASE/abc.
     */
    private static final nd1 saveOrUpdatePaletteLink$lambda$2(QX onComplete, CJ document) {
        String documentId = document.a.X.e();
        r90.l(documentId, "getId(...)");
        onComplete.f(documentId, (String) vk1.y().t(My.ANDROID_SHARE_PALETTE_LINK_URL, String.class) + "/" + documentId);
        return nd1.a;
    }

    private static final void saveOrUpdatePaletteLink$lambda$3(NX callback, Object result) {
        callback.invoke(result);
    }

    /**
     * Failure on the create path passes a null id and an "Error: " message in the URL slot, so
     * onComplete's second argument is not always a URL.
     */
    private static final void saveOrUpdatePaletteLink$lambda$4(QX onComplete, Exception exception) {
        r90.m(exception, "exception");
        onComplete.f(null, "Error: " + exception.getMessage());
    }

    /**
     * Success on the update path reuses the caller's id, because the write went to that existing
     * document.
     */
    private static final nd1 saveOrUpdatePaletteLink$lambda$5(String id, QX onComplete, Void result) {
        onComplete.f(id, (String) vk1.y().t(My.ANDROID_SHARE_PALETTE_LINK_URL, String.class) + "/" + id);
        return nd1.a;
    }

    private static final void saveOrUpdatePaletteLink$lambda$6(NX callback, Object result) {
        callback.invoke(result);
    }

    /**
     * Failure on the update path reports null for both values, the same result a throttled save
     * gives.
     */
    private static final void saveOrUpdatePaletteLink$lambda$7(QX onComplete, Exception exception) {
        r90.m(exception, "exception");
        onComplete.f(null, null);
    }

    public final FirebaseFirestore getDb() {
        return db;
    }

    public final Object getPaletteFromLink(String idLink, dB continuation) {
        // cont is handed to both task listeners below, and its b() value is what this method
        // returns to the caller.
        VP0 cont = new VP0(pm1.C(continuation));
        // The document is idLink inside the collection derived from the palette share-link URL,
        // the same collection that saveOrUpdatePaletteLink writes to.
        CJ docRef = db.a(W11.P0((String) vk1.y().t(My.ANDROID_SHARE_PALETTE_LINK_URL, String.class))).b(idLink);
        J61 source = new J61();
        J61 registrationSource = new J61();
        HQ listenOptions = new HQ();
        listenOptions.a = true;
        listenOptions.b = true;
        listenOptions.c = true;
        Za executor = aR.a;
        // One-shot snapshot listener that completes the task with the first snapshot
        zJ completionListener = new zJ(source, 0, registrationSource);
        zJ snapshotListener = new zJ(docRef, 1, completionListener);
        Sb asyncListener = new Sb(executor, snapshotListener);
        nI0 query = nI0.a(docRef.a.X);
        ij1 clientProvider = docRef.b.i;
        AJ registration;
        synchronized (clientProvider) {
            clientProvider.z();
            OT client = (OT) clientProvider.Y;
            synchronized (client.d.a) {}
            oI0 queryListener = new oI0(query, listenOptions, asyncListener);
            client.d.b(new NT(client, queryListener, 1));
            registration = new AJ(asyncListener, client, queryListener);
        }
        // The registration is stored only after the query listener has been added to the client.
        registrationSource.b(registration);
        Tw1 task = source.a;
        Firestore$getPaletteFromLink$2$1 onSuccess = new Firestore$getPaletteFromLink$2$1(cont);
        FirestoreKt$sam$com_google_android_gms_tasks_OnSuccessListener$0 successListener = new FirestoreKt$sam$com_google_android_gms_tasks_OnSuccessListener$0(onSuccess);
        K90 mainExecutor = K61.a;
        // The success and failure listeners both run on K61.a, the same executor the save methods
        // use for their callbacks.
        task.d(mainExecutor, successListener);
        task.c(mainExecutor, new Firestore$getPaletteFromLink$2$2(cont));
        return cont.b();
    }

    public final void saveOrUpdatePaletteLink(String id, RequestPaletteLink request, QX onComplete) {
        r90.m(request, "request");
        r90.m(onComplete, "onComplete");
        // A throttled call reports (null, null) straight away and records no timestamp, so a
        // refused attempt does not extend the limit.
        if (isThrottled()) {
            onComplete.f(null, null);
            return;
        }
        // The time is recorded before the write starts, so writes that later fail still count
        // toward the hourly 100.
        saveTimestamps.add(System.currentTimeMillis());
        My urlKey = My.ANDROID_SHARE_PALETTE_LINK_URL;
        // A null id takes the create path, where the document reference comes from the
        // collection's no-argument a(); otherwise b(id) names the document to write.
        if (id == null) {
            CJ docRef = db.a(W11.P0((String) vk1.y().t(urlKey, String.class))).a();
            Tw1 task = docRef.a(request).e(aR.a, new U2(10, docRef));
            uK onSaved = new uK(1, onComplete);
            U2 successListener = new U2(17, onSaved);
            K90 mainExecutor = K61.a;
            task.d(mainExecutor, successListener);
            task.c(mainExecutor, new GT(0, onComplete));
            return;
        }
        Tw1 task = db.a(W11.P0((String) vk1.y().t(urlKey, String.class))).b(id).a(request);
        Kf onSaved = new Kf(id, 9, onComplete);
        U2 successListener = new U2(18, onSaved);
        K90 mainExecutor = K61.a;
        task.d(mainExecutor, successListener);
        task.c(mainExecutor, new GT(1, onComplete));
    }
}
