/*
 * Runs the app on the palette screen with two palettes in the database and exercises the delete,
 * edit and copy buttons on each colour card. start seeds a current palette with red and blue and
 * another palette with green, sets the colour format and the start screen, then builds the
 * activity. The tests find a card by its formatted colour text and check both the screen and the
 * rows read back through the DAOs. Waits step the main looper, and on timeout they report the
 * screen's texts.
 */
package clipboard

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import dao.ColorDao
import dao.PalletDao
import format.ColorFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.text.AnnotatedString
import model.ColorType
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens.Screen
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.MainActivity
import ua.com.obrovan.data.ColorPallet
import ua.com.obrovan.screenNodes
import ua.com.obrovan.screenTexts
import ua.com.obrovan.sheetNodes
import ua.com.obrovan.texts

@RunWith(RobolectricTestRunner::class)
class ClipboardPanelTest {

    /**
     * The DAO is resolved from Koin on first use, not when the test instance is built.
     */
    private val colorDao: ColorDao by lazy { GlobalContext.get().get() }
    private val palletDao: PalletDao by lazy { GlobalContext.get().get() }
    private val red = 0xFFFF0000.toInt()
    private val blue = 0xFF0000FF.toInt()
    private val green = 0xFF00FF00.toInt()

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * start points this at the running activity, so a failed wait reports what the screen showed.
     * Before start it reports an empty list.
     */
    private var texts: () -> List<String> = { listOf() }

    /**
     * 200 rounds, each advancing 50 ms of looper time and then sleeping 20 ms of real time.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met: " + texts())
    }

    // The delete, edit and copy buttons of the card that shows text.
    private fun MainActivity.buttonsOf(text: String): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Finds the first node whose Text property holds exactly this string.
        val node = screenNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { listOf() }.any { it.text == text } }
        // Climbs from the text until an ancestor's subtree holds at least three clickables, which
        // is the card. The list is in tree order, and the tests use index 0 for delete, 1 for edit
        // and 2 for copy.
        return generateSequence(node) { it.parent }
            .map { card -> walk(card).filter { SemanticsActions.OnClick in it.config } }
            .first { it.size >= 3 }
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the activity with the current palette's id, which the tests use to read its rows
     * back.
     */
    private fun start(format: ColorFormat = ColorFormat.HEX): Pair<MainActivity, Long> {
        val palletId = runBlocking(Dispatchers.IO) {
            // Green goes into a non-current palette, so the tests can check that only the current
            // palette is listed.
            val other = palletDao.insert(ColorPallet().also { it.name = "Other" })
            val current = palletDao.insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true })
            colorDao.insertAll(listOf(ua.com.obrovan.data.ColorItem(app.color.codec.fromArgb(red), "Red", current),
                ua.com.obrovan.data.ColorItem(app.color.codec.fromArgb(blue), "Blue", current),
                ua.com.obrovan.data.ColorItem(app.color.codec.fromArgb(green), "Green", other)))
            current
        }
        // Both settings are set before the activity is built, so its first composition already
        // uses them.
        ComposeSettings.ChoiceSetting.value = format
        ComposeSettings.DebugSetting.value = Screen.PALLETS
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        texts = { activity.screenTexts() }
        return activity to palletId
    }

    @Test
    fun listsTheCurrentPalettesColoursAndDeleteRemovesOne() {
        val (activity, palletId) = start()
        waitUntil { activity.screenTexts().containsAll(listOf(ColorFormat.HEX.format(red), ColorFormat.HEX.format(blue))) }
        assertFalse(ColorFormat.HEX.format(green) in activity.screenTexts())

        activity.buttonsOf(ColorFormat.HEX.format(red))[0].click()
        waitUntil { ColorFormat.HEX.format(red) !in activity.screenTexts() }
        assertTrue(ColorFormat.HEX.format(blue) in activity.screenTexts())
        // Delete also removes the row from the database, leaving only blue.
        assertEquals(listOf(blue), runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).map { it.color } })
    }

    @Test
    fun copyPutsTheFormattedTextOnTheClipboard() {
        val (activity, _) = start(ColorFormat.RGB)
        waitUntil { ColorFormat.RGB.format(blue) in activity.screenTexts() }

        activity.buttonsOf(ColorFormat.RGB.format(blue))[2].click()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text uses the chosen format, RGB here, exactly as the card shows it.
        assertEquals(ColorFormat.RGB.format(blue), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Colour copied", ShadowToast.getTextOfLatestToast())
    }

    private fun sheetClick(text: String) {
        generateSequence(sheetNodes().first { text in it.texts() }) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The picker's text fields in drawing order: the name field, then the text editor's.
    private fun setText(index: Int, text: String) {
        // Index 0 is the name field and index 1 is the text editor's field. SetText replaces the
        // field's whole content.
        sheetNodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editOpensThePickerAndDoneStoresTheNameAndTheTypedColour() {
        val (activity, palletId) = start()
        waitUntil { ColorFormat.HEX.format(red) in activity.screenTexts() }

        activity.buttonsOf(ColorFormat.HEX.format(red))[1].click()
        // Choosing the text editor type is also stored in ColorTypeSetting.
        sheetClick(ColorType.TEXT.label)
        assertEquals(ColorType.TEXT, ComposeSettings.ColorTypeSetting.value)
        setText(0, "Sky")
        setText(1, ColorFormat.HEX.format(green))
        sheetClick("OK")
        waitUntil { ColorFormat.HEX.format(green) in activity.screenTexts() }
        val row = runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId) }.first { it.color == green }
        assertEquals("Sky", row.name)
    }

    @Test
    fun theTextEditorRejectsAMalformedColourAndABlankNameIsCleared() {
        // Set before start, so the picker opens with the text editor and no type has to be chosen.
        ComposeSettings.ColorTypeSetting.value = ColorType.TEXT
        val (activity, palletId) = start()
        waitUntil { ColorFormat.HEX.format(blue) in activity.screenTexts() }

        activity.buttonsOf(ColorFormat.HEX.format(blue))[1].click()
        setText(0, " ")
        setText(1, "#12345G")
        // A node carrying the Error property marks the malformed hex, where G is not a hex digit.
        assertTrue(sheetNodes().any { SemanticsProperties.Error in it.config })
        sheetClick("OK")
        val stored = { runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId) }.map { it.name to it.color } }
        // After OK, blue's row keeps its colour and has a null name: the malformed text did not
        // change the colour, and the blank name was cleared.
        waitUntil { null to blue in stored() }
    }
}
