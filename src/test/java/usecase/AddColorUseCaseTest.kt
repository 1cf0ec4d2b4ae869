/*
 * Runs AddColorUseCase as Koin builds it for the app, on a database file. execute() either adds
 * the colours to the current palette or first creates one, and the tests check which palette is
 * current and which colours it holds.
 */
package usecase

import color.HexColor
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ua.com.obrovan.data.AppDatabase
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet

/** Runs the use case as the app's Koin (started by MainApp from AppModules) builds it, on a database file. */
@RunWith(RobolectricTestRunner::class)
class AddColorUseCaseTest {

    /**
     * A getter, so each use reads whichever Koin is running now.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun close() {
        // The database is fetched from Koin, so it is closed before stopKoin.
        koin.get<AppDatabase>().close()
        stopKoin()
    }

    @Test
    fun firstColourCreatesANamedCurrentPalette() = runBlocking(Dispatchers.IO) {
        koin.get<AddColorUseCase>().execute(listOf(ColorItem(HexColor("#FF0000"))))
        val pallet = koin.get<PalletDao>().getCurrent()!!
        // A created palette is named as a word, an underscore and a number, for example Palette_1.
        assertTrue(pallet.name, pallet.name.matches(Regex(".+_\\d+")))
        assertEquals(listOf(0xFFFF0000.toInt()), koin.get<ColorDao>().getByPalletId(pallet.id).map { it.color })
    }

    @Test
    fun coloursGoToTheCurrentPalette() = runBlocking(Dispatchers.IO) {
        val pallets = koin.get<PalletDao>()
        val id = pallets.insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true })
        koin.get<AddColorUseCase>().execute(listOf(ColorItem(HexColor("#00FF00")), ColorItem(HexColor("#0000FF"))))
        // The palette that is already current is used, and no second palette is made.
        assertEquals(listOf(id), pallets.observeAll().first().map { it.id })
        assertEquals(2, koin.get<ColorDao>().getByPalletId(id).size)
    }
}
