/*
 * Drives PalletDialog under Robolectric with native graphics, using the DAOs from the Koin
 * container that is already running. openSheet stores a current palette, sets the picked colour
 * and the ANALOGOUS scheme in ComposeSettings, then hosts the dialog in a ComponentActivity. save
 * taps the swatch row, confirms with OK and polls the database for the stored colours. shown
 * computes the expected colours straight from PaletteScheme, so the dialog's output is compared
 * with the scheme itself.
 */
package pallet

import ua.com.obrovan.sheetNodes
import ua.com.obrovan.sheetTexts
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.color.codec.fromArgb
import app.color.codec.toHsl
import app.colorpicker.ToastHost
import app.theme.AppTheme
import color.Hsl
import dao.ColorDao
import dao.PalletDao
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
import scheme.PaletteScheme
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.data.ColorPallet

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PalletSheetTest {

    @After
    fun stopApp() {
        // Koin's global context is static, and starting it again while it runs throws, so each
        // test stops it.
        stopKoin()
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the main looper runs the recomposition and posted work the click started.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val picked = fromArgb(0xFF2E8AB4.toInt())
    /**
     * Set by the dialog's dismiss callback.
     */
    private var dismissed = false

    /** Opens the sheet on [picked] and the analogous scheme, over a current palette "Mine"; gives that palette's id. */
    private fun openSheet(): Long {
        val palletId = runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<PalletDao>().insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true })
        }
        // Set before setContent, so the dialog opens on this colour and scheme.
        ComposeSettings.ModelSetting.value = picked
        ComposeSettings.LevelSetting.value = PaletteScheme.ANALOGOUS
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { KoinContext { AppTheme { ToastHost { PalletDialog { dismissed = true } } } } }
        assertTrue("Palette" in sheetTexts())
        return palletId
    }

    // The swatch row: the clickable row of five swatch buttons.
    private fun swatchRow() =
        sheetNodes().first { n -> SemanticsActions.OnClick in n.config && n.children.size == 5 && n.children.all { SemanticsActions.OnClick in it.config } }

    /** Taps the swatch row and OK on the confirm sheet, then gives the colours stored in the palette once there are five. */
    private fun save(palletId: Long): List<Int> {
        swatchRow().click()
        assertTrue(sheetTexts().containsAll(listOf("Mine", "Are you sure?")))
        sheetNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { listOf() }.any { it.text == "OK" } }
            .let { generateSequence(it) { p -> p.parent }.first { p -> SemanticsActions.OnClick in p.config } }.click()
        val colorDao: ColorDao = GlobalContext.get().get()
        // The save runs off the main thread. This polls up to 100 times, idling the looper and
        // waiting 20 ms each time.
        repeat(100) {
            if (runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).size } == 5) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Sorted, so the order of storage does not matter.
        return runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).map { it.color }.sorted() }
    }

    /** The colours of the analogous scheme around [picked] at [lightness], sorted. */
    private fun shown(lightness: Float) =
        picked.toHsl().let { PaletteScheme.ANALOGOUS.colors(it.hue, it.saturation, lightness, 5) }.map(Hsl::argb).sorted()

    @Test
    fun savesTheSchemeColoursIntoTheCurrentPaletteAfterConfirming() {
        val palletId = openSheet()
        assertEquals(shown(picked.toHsl().lightness), save(palletId))
        assertTrue(dismissed)
    }

    @Test
    fun aSwatchTappedBeforeTheWheelChangedIsNotSaved() {
        val palletId = openSheet()
        swatchRow().children.first().click()
        // Sets the lightness slider to 0.3 after a single swatch was tapped. The saved colours
        // must follow 0.3, not that earlier tap.
        sheetNodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!(0.3f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown(0.3f), save(palletId))
    }

    @Test
    fun aSchemeGivesItsNumberOfWheelColoursStartingWithThePickedOne() {
        assertEquals(5, PaletteScheme.ANALOGOUS.colors(200f, 0.5f, 0.5f, 5).size)
        assertEquals(Hsl(200f, 0.5f, 0.5f), PaletteScheme.MONOCHROMATIC.colors(200f, 0.5f, 0.5f, 4).first())
        // TRIADIC gives three hues even when five are asked for: 200, 200+120=320, and 440 wrapped
        // to 80.
        assertEquals(listOf(200f, 320f, 80f), PaletteScheme.TRIADIC.colors(200f, 0.5f, 0.5f, 5).map { it.hue })
    }
}
