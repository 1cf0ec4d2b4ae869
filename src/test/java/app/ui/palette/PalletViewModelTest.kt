/*
 * Checks that applying a preset group replaces the colours of the current palette. The test seeds
 * a current palette with one colour through the DAOs from Koin, has the view model find groups for
 * a picked colour, applies the first group and polls the database until the palette's colours
 * equal that group's.
 */
package app.ui.palette

import android.os.Looper
import app.color.codec.fromArgb
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet

@RunWith(RobolectricTestRunner::class)
class PalletViewModelTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Polls up to 300 times, 20 ms apart, idling the main looper each round so posted updates
     * land, and throws if the condition never holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun applyReplacesTheCurrentPalettesColoursWithAPresetGroup() {
        val colorDao: ColorDao = GlobalContext.get().get()
        val palletDao: PalletDao = GlobalContext.get().get()
        // The DAO calls run on the IO dispatcher. The palette's insert returns its id, which links
        // the seeded colour and becomes the result.
        val palletId = runBlocking(Dispatchers.IO) {
            palletDao.insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true }).also {
                colorDao.insert(ColorItem(fromArgb(0xFF123456.toInt()), palletId = it))
            }
        }
        val viewModel: PalletViewModel = GlobalContext.get().get()

        viewModel.selectColor(fromArgb(0xFFE04040.toInt()))
        // Groups arrive asynchronously after selectColor, so the wait holds until at least one
        // exists.
        waitUntil { viewModel.pallets.value!!.isNotEmpty() }
        val group = viewModel.pallets.value!!.first()
        viewModel.applyPallet(group.colors)

        val stored = { runBlocking(Dispatchers.IO) { colorDao.getByPalletId(palletId).map { it.color }.sorted() } }
        // Both sides are sorted, so order is ignored. Equality means the seeded 0xFF123456 was
        // replaced, not kept alongside the group's colours.
        waitUntil { stored() == group.colors.map { it.argb() }.sorted() }
    }
}
