package app.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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

    private var dismissed = false

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Opens the paywall once the app's billing manager has loaded the offers. */
    private fun open() {
        val end = System.currentTimeMillis() + 5_000
        while (Prefs.billingManager.purchasedProducts.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme { ActionSheet { dismissed = true } } }
    }

    // The sheet opens in a window of its own: the semantics nodes of the top-most window with Compose content.
    private fun sheetNodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val global = WindowManagerGlobal.getInstance()
        return walk(global.viewRootNames.mapNotNull { find(global.getRootView(it)) }.last().semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { listOf() }.map { it.text }

    private fun sheetTexts() = sheetNodes().flatMap { it.texts() }

    private fun click(text: String) {
        generateSequence(sheetNodes().first { text in it.texts() }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun whileUnpaidThePaywallListsEachOfferWithPricePeriodAndTrial() {
        open()
        val texts = sheetTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Lifetime", "$19.99", "12 MONTHS", "$1.99", "6 MONTHS", "$6.99", "3 MONTHS", "$3.99")))
        assertEquals(3, texts.count { it == "Free for 7 days" })
        assertTrue(texts.contains("One payment of $19.99, yours for good."))
    }

    @Test
    fun unlockOnAChosenOfferStartsThePurchaseWhichTheStandInRefuses() {
        open()
        click("6 MONTHS")
        assertTrue(sheetTexts().any { it.startsWith("Free for 7 days, then $6.99/6 months.") })
        click("Unlock")
        assertTrue(dismissed)
        assertFalse(ComposeSettings.ToggleSetting.value)
    }
}
