/*
 * Opens ActionSheet, the paywall, in a plain activity once the app's Prefs.billingManager has
 * loaded the offers, then reads the sheet's texts. It checks that each offer is listed with its
 * price, period and trial, and that Unlock on a chosen offer dismisses the sheet while
 * ToggleSetting stays off. Teardown stops Koin so the next test's app starts its own.
 */
package app.dialog

import ua.com.obrovan.sheetNodes
import ua.com.obrovan.sheetTexts
import ua.com.obrovan.texts
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import app.theme.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.Prefs
import ua.com.obrovan.ComposeSettings

/** The paywall as the app opens it: MainApp starts and connects the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActionSheetTest {

    /**
     * Set to true by ActionSheet's dismiss callback.
     */
    private var dismissed = false

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Opens the paywall once the app's billing manager has loaded the offers. */
    private fun open() {
        val end = System.currentTimeMillis() + 5_000
        // Waits at most five seconds. After that the sheet opens anyway, and the text asserts fail
        // if no offers loaded.
        while (Prefs.billingManager.purchasedProducts.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme { ActionSheet { dismissed = true } } }
    }

    private fun click(text: String) {
        // The node holding the text may not be clickable, so this climbs to the nearest ancestor
        // with OnClick.
        generateSequence(sheetNodes().first { text in it.texts() }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun whileUnpaidThePaywallListsEachOfferWithPricePeriodAndTrial() {
        open()
        val texts = sheetTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Lifetime", "$19.99", "12 MONTHS", "$1.99", "6 MONTHS", "$6.99", "3 MONTHS", "$3.99")))
        // Exactly three rows carry the 7-day trial line.
        assertEquals(3, texts.count { it == "Free for 7 days" })
        assertTrue(texts.contains("One payment of $19.99, yours for good."))
    }

    @Test
    fun unlockOnAChosenOfferStartsThePurchaseWhichTheStandInRefuses() {
        open()
        // Choosing the 6-month offer changes the summary to its trial, followed by its price per
        // period.
        click("6 MONTHS")
        assertTrue(sheetTexts().any { it.startsWith("Free for 7 days, then $6.99/6 months.") })
        // Unlock starts the purchase and dismisses the sheet. The purchase does not succeed, so
        // ToggleSetting stays false.
        click("Unlock")
        assertTrue(dismissed)
        assertFalse(ComposeSettings.ToggleSetting.value)
    }
}
