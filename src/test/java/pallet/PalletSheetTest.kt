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
        stopKoin()
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savesTheSchemeColoursIntoTheCurrentPaletteAfterConfirming() {
        val colorDao: ColorDao = GlobalContext.get().get()
        val palletDao: PalletDao = GlobalContext.get().get()
        val palletId = runBlocking(Dispatchers.IO) { palletDao.insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true }) }
        val picked = fromArgb(0xFF2E8AB4.toInt())
        ComposeSettings.ModelSetting.value = picked
        ComposeSettings.LevelSetting.value = PaletteScheme.ANALOGOUS
        var dismissed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme { ToastHost { PalletDialog { dismissed = true } } } }
        assertTrue("Palette" in sheetTexts())

        // The swatch row: the clickable row of five swatch buttons.
        val row = sheetNodes().first { n -> SemanticsActions.OnClick in n.config && n.children.size == 5 && n.children.all { SemanticsActions.OnClick in it.config } }
        row.click()
        assertTrue(sheetTexts().containsAll(listOf("Mine", "Are you sure?")))
        sheetNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { listOf() }.any { it.text == "OK" } }
            .let { generateSequence(it) { p -> p.parent }.first { p -> SemanticsActions.OnClick in p.config } }.click()

        val hsl = picked.toHsl()
        val expected = PaletteScheme.ANALOGOUS.colors(hsl.hue, hsl.saturation, hsl.lightness, 5).map(Hsl::argb)
        repeat(100) {
            if (runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).size } == 5) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected.sorted(), runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).map { it.color }.sorted() })
        assertTrue(dismissed)
    }

    @Test
    fun aSchemeGivesItsNumberOfWheelColoursStartingWithThePickedOne() {
        assertEquals(5, PaletteScheme.ANALOGOUS.colors(200f, 0.5f, 0.5f, 5).size)
        assertEquals(Hsl(200f, 0.5f, 0.5f), PaletteScheme.MONOCHROMATIC.colors(200f, 0.5f, 0.5f, 4).first())
        assertEquals(listOf(200f, 320f, 80f), PaletteScheme.TRIADIC.colors(200f, 0.5f, 0.5f, 5).map { it.hue })
    }
}
