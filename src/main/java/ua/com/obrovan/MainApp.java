package ua.com.obrovan;

import kotlin.Unit;

import di.AppModules;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import analytics.Analytics;
import analytics.AnalyticsBackend;
import app.billing.BillingManager;
import org.koin.core.KoinApplication;
import prefs.Prefs;
import services.ServiceImpl;
import services.ServiceLocator;

public final class MainApp extends Application {

    /**
     * Koin setup callback: passes this app instance to U7.a_2.a first, then loads the module list
     * from AppModules.
     */
    private static final Unit configureKoin(MainApp app, KoinApplication koinApplication) {
        Intrinsics.g(koinApplication, "$this$startKoin");
        U7.a_2.a(koinApplication, app);
        koinApplication.d(AppModules.getModules());
        return Unit.a;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the private "compose" preferences file, and is set before any other Prefs setter in
        // this method runs.
        Prefs.setPreferences(getSharedPreferences("compose", MODE_PRIVATE));
        Prefs.setLoadedValue(Prefs.loadFromContext(getApplicationContext()));
        Prefs.setBillingManager(new BillingManager(getApplicationContext()));
        Analytics.init(new AnalyticsBackend(getApplicationContext()));
        ServiceLocator.register(new ServiceImpl());
        // Koin starts last, so anything its modules build can already rely on Prefs, billing,
        // analytics and the service locator being set.
        d8.a_2.a(koin -> configureKoin(this, (KoinApplication) koin));
    }

}
