/*
 * Runs the billing manager under Robolectric against a BillingClient whose purchases the tests
 * record and clear, and checks what the manager writes into ComposeSettings. A manager counts as
 * ready once purchasedProducts is non-empty, since loading the offers is its last step. Each test
 * first waits for the app's own Prefs.billingManager, connected when the app starts, and only then
 * connects a second manager, so the two never load at the same time. Teardown stops Koin and
 * clears the recorded purchases, so the next test starts unpaid with a fresh app.
 */
package app.billing

import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.Prefs
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.MainActivity

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @After
    fun stopApp() {
        stopKoin()
        BillingClient.clearPurchases()
    }

    /** Waits until [manager] has loaded the offers, which it does last. */
    private fun awaitOffers(manager: BillingManager) = manager.apply {
        // The wait gives up after five seconds instead of hanging, and the asserts then fail on an
        // empty offer list.
        val end = System.currentTimeMillis() + 5_000
        while (purchasedProducts.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /** Connects a new manager once the app's own, connected at start, is done. */
    private fun connectedManager(): BillingManager {
        awaitOffers(Prefs.billingManager)
        return awaitOffers(BillingManager(ApplicationProvider.getApplicationContext()).apply { connect() })
    }

    @Test
    fun unpaidAtStartWithTheOffersListedAndAFailedPurchaseChangesNothing() {
        val manager = connectedManager()
        assertFalse(ComposeSettings.ToggleSetting.value)
        // The offers come in a fixed order, with the lifetime product first and then the
        // subscriptions from longest to shortest.
        assertEquals(listOf("product_full_version", "12-month", "6-month", "3-month"), manager.purchasedProducts.map { it.productId })
        // Index 2 is the 6-month offer, which spans 6 months or 180 days and carries a 7-day
        // trial.
        assertEquals(BillingPeriod(6, 180), manager.purchasedProducts[2].billingPeriod)
        assertEquals(7, manager.purchasedProducts[2].trial!!.billingPeriod.days)

        // This buys index 1, the 12-month offer, but the purchase does not complete, so
        // ToggleSetting stays off.
        manager.purchase(Robolectric.buildActivity(MainActivity::class.java).get(), manager.purchasedProducts[1])
        assertFalse(ComposeSettings.ToggleSetting.value)
    }

    @Test
    fun aRecordedSubscriptionSetsPremiumButNotLifetime() {
        awaitOffers(Prefs.billingManager)
        // The purchase is recorded before the second manager connects, so that manager finds it
        // while loading. It turns ToggleSetting on but leaves EnabledSetting off.
        BillingClient.recordPurchase("app_full_version")
        connectedManager()
        assertTrue(ComposeSettings.ToggleSetting.value)
        assertFalse(ComposeSettings.EnabledSetting.value)
    }
}
