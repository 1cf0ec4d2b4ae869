/*
 * Opens the swatch sheet (ColorSheet) and the colour-detail sheet (showBottomSheet) in a plain
 * activity, wrapped in KoinContext, AppTheme and ToastHost. It checks what reaches the database,
 * toasts, clipboard and haptics. The sheets work off the main thread, so the helpers poll:
 * awaitText alternates sleeping with idling the main looper, and storedColors re-reads the current
 * palette until it has enough colours. Paid state flows through recorded purchases and
 * ComposeSettings.ToggleSetting, and teardown stops Koin and clears purchases so each test starts
 * unpaid with its own app.
 */
package app.colors2

import app.billing.BillingManager
import org.junit.Assert.assertFalse
import com.android.billingclient.api.BillingClient
import ua.com.obrovan.sheetNodes
import ua.com.obrovan.sheetTexts
import ua.com.obrovan.texts
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.HapticFeedbackConstants
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.color.codec.toHex
import app.color.ColorDetailItem
import app.color.ColorDetailViewModel
import app.color.showBottomSheet
import androidx.test.core.app.ApplicationProvider
import units.UnitFormatter
import app.colorpicker.ToastHost
import app.theme.AppTheme
import color.Color2
import color.HexColor
import colorinfo.DeltaE
import dao.ColorDao
import dao.PalletDao
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.composeView

/** The extracted-swatch sheet and the colour-detail sheet as the app opens them (MainApp starts Koin). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorSheetsTest {

    /**
     * Set to true by the dismiss callback that each sheet is given.
     */
    private var dismissed = false
    /**
     * Assigned by every call to show. clipboard() and the haptic check read from the latest
     * activity.
     */
    private lateinit var activity: ComponentActivity

    @After
    fun stopApp() {
        stopKoin()
        BillingClient.clearPurchases()
    }

    private fun show(content: @Composable () -> Unit) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // KoinContext: the test's own Koin, not the scope an earlier test in this JVM left in Compose's defaults.
        activity.setContent { KoinContext { AppTheme { ToastHost { content() } } } }
        // 100ms of looper time lets the first composition and its effects run before a test reads
        // the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    // The view models work off the main thread: waits until the sheet shows [text].
    private fun awaitText(text: String) {
        val end = System.currentTimeMillis() + 5_000
        // If the text never appears, the loop simply ends after five seconds and the next assert
        // reports the failure.
        while (text !in sheetTexts() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun SemanticsNode.click() {
        // A text node is often not clickable itself, so this climbs to the nearest ancestor that
        // has OnClick. It throws NoSuchElementException if there is none.
        generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the looper lets the click's recomposition and toasts finish before the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(text: String) = sheetNodes().first { text in it.texts() }.click()

    // The clickable nodes without text in the sheet: the swatch cards or the group buttons, in order.
    private fun blankButtons() = sheetNodes().filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && it.children.none { c -> c.texts().isNotEmpty() } }

    /**
     * Returns as soon as at least count colours are read, or whatever is there after three
     * seconds. The result is empty when there is no current palette.
     */
    private fun storedColors(count: Int): List<Int> {
        val koin = GlobalContext.get()
        // Runs the DAO reads on the IO dispatcher and blocks the test thread until they return.
        fun read() = runBlocking(Dispatchers.IO) { koin.get<PalletDao>().getCurrent()?.let { koin.get<ColorDao>().getByPalletId(it.id).map { c -> c.color } }.orEmpty() }
        val end = System.currentTimeMillis() + 3_000
        var colors = read()
        while (colors.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            colors = read()
        }
        return colors
    }

    /**
     * The !! throws if nothing has been copied yet.
     */
    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Red, green, blue and yellow, so four cards where the last one is locked for a free user.
     */
    private val colors: List<Color2> = listOf("#FF0000", "#00FF00", "#0000FF", "#FFFF00").map(::HexColor)

    @Test
    fun anOpenCardIsAddedWithFeedbackAndALockedOneOpensThePaywall() {
        // Starts unpaid, so the locked card opens the paywall.
        ComposeSettings.ToggleSetting.value = false
        show { ColorSheet(colors) { dismissed = true } }
        awaitText("Colors")
        assertTrue(sheetTexts().contains("Colors"))
        // 4 colours: indices above 4 / 2 are locked, so the last card.
        val cards = blankButtons().takeLast(4)
        // Card 0 is open, so tapping it adds red to the current palette, toasts and gives
        // VIRTUAL_KEY haptic feedback.
        cards[0].click()
        assertEquals(listOf(0xFFFF0000.toInt()), storedColors(1))
        assertEquals("Color added to the palette", ShadowToast.getTextOfLatestToast())
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(activity.composeView().view).lastHapticFeedbackPerformed())

        // Card 3 is locked, so the tap shows the paywall with its Lifetime offer.
        cards[3].click()
        assertTrue(sheetTexts().contains("Lifetime"))
        // Asking for 2 waits the full three seconds and still finds only the red colour, which
        // proves the locked card stored nothing.
        assertEquals(1, storedColors(2).size)
    }

    @Test
    fun aPurchaseRecordedThroughTheStoreStandInOpensTheLockedCards() {
        // The purchase is recorded before the manager connects, so the manager finds it while
        // loading.
        BillingClient.recordPurchase("product_full_version")
        BillingManager(ApplicationProvider.getApplicationContext()).connect()
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds until the manager has turned ToggleSetting on.
        while (!ComposeSettings.ToggleSetting.value && System.currentTimeMillis() < end) Thread.sleep(20)
        show { ColorSheet(colors) { dismissed = true } }
        awaitText("Colors")
        // Once paid, the fourth card adds its colour instead of opening the paywall.
        blankButtons().takeLast(4)[3].click()
        assertEquals(1, storedColors(1).size)
        assertFalse(sheetTexts().contains("Lifetime"))
    }

    @Test
    fun anEmptyListShowsTheErrorAndCloses() {
        show { ColorSheet(emptyList()) { dismissed = true } }
        // An empty list makes the sheet toast the error and call its dismiss callback at once. The
        // 100ms idle in show is enough here, so no awaitText is needed.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(dismissed)
    }

    @Test
    fun detailSheetHeaderTapCopiesTheTitle() {
        show { showBottomSheet("Teal", HexColor("#008080")) { dismissed = true } }
        awaitText("Teal")
        // Tapping the header copies its title to the clipboard and toasts the same text.
        click("Teal")
        assertEquals("Teal", clipboard())
        assertEquals("Teal", ShadowToast.getTextOfLatestToast())
    }

    // Under Robolectric the sheet's list composes only its first row, so the rows are read from the view model it observes.
    @Test
    fun detailRowsGiveEachFormatDeltaEWavelengthFrequencyAndTheNearestGroupColours() {
        val teal = HexColor("#008080")
        // The view model's constructor dependency is resolved from the Koin instance the app
        // started.
        val vm = ColorDetailViewModel(GlobalContext.get().get())
        // join waits for the loading job to finish, and the idle after it delivers anything posted
        // to the main thread.
        runBlocking { vm.loadColorDetails(ApplicationProvider.getApplicationContext(), null, teal).join() }
        shadowOf(Looper.getMainLooper()).idle()
        // Teal #008080 is (0, 128, 128), so hue is 180. HSL lightness is 128/2/255, which gives
        // 25% at full saturation. HSV value is 128/255, or 50%. HWB whiteness is 0% and blackness
        // is 1 − 128/255, or 50%.
        assertEquals(
            listOf(
                ColorDetailItem.Header(null, teal),
                ColorDetailItem.Property("HEX", "#008080"),
                ColorDetailItem.Property("RGB", "0, 128, 128"),
                ColorDetailItem.Property("HSL", "180º, 100%, 25%"),
                ColorDetailItem.Property("HSV", "180º, 100%, 50%"),
                ColorDetailItem.Property("HWB", "180º, 0%, 50%"),
                ColorDetailItem.Property("ΔE", "0.00%"),
                ColorDetailItem.Property("Wavelength", "≈ 500nm"),
                ColorDetailItem.Property("Frequency", "≈ 600THz"),
            ),
            vm.colors.value,
        )
        // Every detail entry must be a ColorList, otherwise the cast throws.
        val groups = vm.details.value!!.map { it as ColorDetailItem.ColorList }
        assertEquals(8, groups.size)
        // Group 4 starts with teal itself, followed by #008B8B.
        assertEquals(listOf("#008080", "#008B8B"), groups[4].colors.take(2).map { it.toHex().toString() })
        assertEquals(3, groups[2].colors.size)
        // The Japanese, Chinese and Taiwanese traditional colours: six each, the nearest first.
        assertEquals(listOf(6, 6, 6), groups.drop(5).map { it.colors.size })
        assertEquals(listOf("#268785", "#549688", "#1E7E78"), groups.drop(5).map { it.colors.first().toHex().toString() })
    }

    @Test
    fun greysHaveNoWavelength() {
        // A grey has equal channels and gets NaN for its wavelength. withPrefix turns 5.45E14 with
        // 0 decimals into "545" with the prefix "T", meaning 545 × 10¹².
        assertTrue(DeltaE.wavelength(HexColor("#808080")).isNaN())
        assertEquals("545" to "T", UnitFormatter.withPrefix(5.45E14, 0))
    }
}
