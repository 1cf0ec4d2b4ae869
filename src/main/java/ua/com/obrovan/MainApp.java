/*
 * Application subclass whose onCreate prepares process-wide objects before any screen runs. It
 * installs the "compose" SharedPreferences and loaded values into Prefs, resets the daily count
 * and initializes the color name cache. It then creates and connects the billing manager, sets up
 * analytics and registers the service implementation. Koin starts last, through configureKoin.
 */
package ua.com.obrovan;

import kotlin.Unit;

import di.AppModules;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import analytics.Analytics;
import analytics.AnalyticsBackend;
import color.cache.ColorNameCache;
import app.billing.BillingManager;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import prefs.Prefs;
import services.ServiceImpl;
import services.ServiceLocator;

public final class MainApp extends Application {

    /**
     * Koin setup callback: passes this app instance to androidContext first, then loads the module list
     * from AppModules.
     */
    private static final Unit configureKoin(MainApp app, KoinApplication koinApplication) {
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        KoinExtKt.androidContext(koinApplication, app);
        koinApplication.modules(AppModules.getModules());
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These steps run one after another on the main thread during onCreate, with preferences
        // installed first.
        Prefs.setPreferences(getSharedPreferences("compose", MODE_PRIVATE));
        Prefs.setLoadedValue(Prefs.loadFromContext(getApplicationContext()));
        ComposeSettings.resetDailyCount();
        ColorNameCache.INSTANCE.initialize(getApplicationContext(), null, false);
        Prefs.setBillingManager(new BillingManager(getApplicationContext()));
        Prefs.getBillingManager().connect();
        Analytics.init(new AnalyticsBackend(getApplicationContext()));
        ServiceLocator.register(new ServiceImpl());
        DefaultContextExtKt.startKoin(koin -> configureKoin(this, (KoinApplication) koin));
    }

}
