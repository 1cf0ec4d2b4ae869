/*
 * Drives the settings sheet through its semantics nodes, either opened from the running app's
 * frame or shown on its own in a bare activity, and checks that each tap writes the matching
 * ComposeSettings value. A click goes to the nearest clickable ancestor of the node that shows the
 * text, then drains the main looper so the change has been applied before the assertions run. Koin
 * is stopped after each test, so the next test starts its app with a fresh context.
 */
package app.settings

import ua.com.obrovan.sheetNodes
import ua.com.obrovan.sheetTexts
import ua.com.obrovan.texts
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.theme.AppTheme
import colornames.ColorNameMode
import format.ColorFormat
import language.Language
import model.ThemeMode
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
import org.robolectric.annotation.Config
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.MainActivity
import ua.com.obrovan.screenNodes
import ua.com.obrovan.screenTexts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SettingsSheetTest {

    private lateinit var activity: ComponentActivity

    @After
    fun stopApp() {
        stopKoin()
    }

    // Starts the app and taps the frame's settings button, the first clickable node on the screen.
    // Only one test goes through the frame: the Koin scope that koinViewModel finds stays that of the
    // first app started in this JVM, which stopKoin closes.
    private fun openFromFrame() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.screenNodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // The sheet on its own, in an activity of the started app.
    private fun open() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The empty lambda is the sheet's close callback: with no frame around it, closing leads
        // nowhere.
        activity.setContent { AppTheme { SettingsSheet(SettingsViewModel()) { } } }
    }

    private fun click(node: SemanticsNode) {
        // The text usually sits on a child of a row, so the walk climbs parents until one carries
        // the click action. If no ancestor has one, first throws.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the main looper's pending work, so recomposition after the click is done before the
        // next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(text: String) = click(sheetNodes().first { text in it.texts() })

    @Test
    fun eachRowStoresItsSettingAndTheSheetClosesBackToTheFrame() {
        openFromFrame()
        // Next to the row labels, the current values show the defaults: HEX, Standard and System.
        assertTrue(sheetTexts().containsAll(listOf("Settings", "Colour format", "HEX", "Colour names", "Standard", "Theme", "System", "Language", "Vibration", "Premium")))

        click("HSL")
        assertEquals(ColorFormat.HSL, ComposeSettings.ChoiceSetting.value)

        // The Theme and Language rows first open a list of choices, then the tap on the option
        // stores it.
        click("Theme")
        click("Dark")
        assertEquals(ThemeMode.DARK, ComposeSettings.PolicySetting.value)

        click("Language")
        click("Ukrainian")
        assertEquals(Language.Ukrainian, ComposeSettings.StyleSetting.value)
        // Choosing a language also sets the application locales to that language's code.
        assertEquals(Language.Ukrainian.code, androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // The first toggleable node on the sheet is the vibration switch, and the assertion below
        // confirms that one tap turns it off.
        click(sheetNodes().first { SemanticsProperties.ToggleableState in it.config })
        assertFalse(ComposeSettings.VibrationSetting.value)

        // A tap on the scrim hides the sheet and resets the frame's settings flag.
        click(sheetNodes().first { SemanticsProperties.ContentDescription in it.config && SemanticsActions.OnClick in it.config })
        // Two seconds of looper time lets the hide animation finish before the frame is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.screenTexts().contains("Settings"))
    }

    @Test
    fun theNameModeListDisablesPremiumModesWithoutPremium() {
        open()
        click("Colour names")
        // The list holds exactly each mode followed by its description.
        assertEquals(listOf("Standard", "Names from the built-in colour list", "AI", "Names made up by an AI model"), sheetTexts())
        click("AI")
        // Without premium, the tap on AI leaves the stored mode at STANDARD.
        assertEquals(ColorNameMode.STANDARD, ComposeSettings.EnumSetting.value)

        // Turning premium on makes the same tap store AI.
        ComposeSettings.ToggleSetting.value = true
        click("AI")
        assertEquals(ColorNameMode.AI, ComposeSettings.EnumSetting.value)
    }

    @Test
    fun thePremiumButtonOpensThePaywall() {
        open()
        click("Premium")
        assertTrue(sheetTexts().contains("Unlock Premium"))
    }

    @Test
    fun manageSubscriptionOpensTheStoresSubscriptionsPage() {
        open()
        ComposeSettings.ToggleSetting.value = true
        // With premium on, the Premium row is gone and Manage subscription takes its place.
        assertFalse(sheetTexts().contains("Premium"))
        click("Manage subscription")
        // The tap launches a view intent instead of opening a sheet, and the shadow hands back
        // that intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
    }
}
