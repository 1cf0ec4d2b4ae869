/*
 * Renders the app's dialogs and sheets in a plain activity and logs every callback they fire into
 * calls, in order. Each test then checks both what is shown and which callbacks ran. setUp gives
 * Prefs its shared preferences and loaded values and initialises Analytics before anything
 * composes. click finds a node by its text, invokes the nearest clickable ancestor and idles the
 * main looper. type replaces a text field's content through its SetText action.
 */
package app.dialog

import ua.com.obrovan.sheetNodes
import ua.com.obrovan.sheetTexts
import ua.com.obrovan.texts
import analytics.Analytics
import analytics.AnalyticsBackend
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.sort.SortItem
import app.sort.SortOrder
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import prefs.Prefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogsTest {

    /**
     * The string "dismiss" marks a dismiss callback, and every other entry is a value the dialog
     * handed on.
     */
    private val calls = mutableListOf<Any?>()

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The preferences must be set before loadFromContext reads from them.
        Prefs.setPreferences(context.getSharedPreferences("compose", Context.MODE_PRIVATE))
        Prefs.loadedValue = Prefs.loadFromContext(context)
        Analytics.init(AnalyticsBackend(context))
    }

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AppTheme { content() } }
    }

    private fun click(text: String) {
        val node = sheetNodes().first { text in it.texts() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) {
        // The first node with SetText is the text field, and this replaces its whole content.
        // There is no idle here because the click that follows idles the looper.
        sheetNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @Test
    fun singleButtonDialogShowsItsTextsAndOkDismisses() {
        show { showDialog("Saved", "The palette is saved.") { calls += "dismiss" } }
        assertEquals(listOf("Saved", "The palette is saved.", "OK"), sheetTexts())
        click("OK")
        // In the one-button dialog, OK only dismisses.
        assertEquals(listOf("dismiss"), calls)
    }

    @Test
    fun twoButtonDialogCancelDismissesAndOkConfirmsFirst() {
        show { showDialog("Delete?", "The palette goes.", { calls += "done" }, { calls += "dismiss" }) }
        assertEquals(listOf("Delete?", "The palette goes.", "Cancel", "OK"), sheetTexts())
        click("Cancel")
        click("OK")
        // Cancel only dismisses. OK confirms first and then dismisses, giving dismiss, done,
        // dismiss.
        assertEquals(listOf("dismiss", "done", "dismiss"), calls)
    }

    @Test
    fun textInputDialogTakesTheHintForABlankEntryAndKeepsOtherTextUntrimmed() {
        show { showTextInputDialog("Name the palette", "Palette_1", { calls += it }, { calls += "dismiss" }) }
        assertTrue(sheetTexts().containsAll(listOf("Name the palette", "Palette_1", "Cancel", "OK")))
        // Two spaces count as blank, so OK hands on the hint "Palette_1". " a " is handed on with
        // its spaces kept. Each OK is followed by a dismiss.
        type("  ")
        click("OK")
        type(" a ")
        click("OK")
        assertEquals(listOf("Palette_1", "dismiss", " a ", "dismiss"), calls)
    }

    @Test
    fun itemListSheetHandsOnAnAvailableItemOnly() {
        val items = listOf(
            ChipItem(title = "Standard", description = "Built-in names", selected = true, obj = 1),
            ChipItem(title = "AI", description = "Made-up names", isPremium = true, obj = 2),
        )
        show { showItemListSheet(items, { calls += it }, { calls += "dismiss" }) }
        assertEquals(listOf("Standard", "Built-in names", "AI", "Made-up names"), sheetTexts())
        // AI is premium, so tapping it hands nothing on and does not dismiss. Standard hands on
        // its obj value 1 and then dismisses.
        click("AI")
        click("Standard")
        assertEquals(listOf(1, "dismiss"), calls)
    }

    @Test
    fun sortSheetHandsOnThePicksOnDoneOnly() {
        show { showDialogBottomSheet(SortItem.ORDER, SortOrder.ASC, { item, order -> calls.add(item to order) }, { calls += "dismiss" }) }
        assertTrue(sheetTexts().containsAll(listOf("Sort by", "Order added", "Name", "Hue", "Order", "Ascending", "Descending", "Cancel", "Done")))
        // Tapping Name and Descending only changes the picks. Done hands on the pair (NAME, DESC)
        // and then dismisses.
        click("Name")
        click("Descending")
        click("Done")
        assertEquals(listOf(SortItem.NAME to SortOrder.DESC, "dismiss"), calls)
    }
}
