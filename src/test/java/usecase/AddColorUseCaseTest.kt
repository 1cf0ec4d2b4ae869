package usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import color.HexColor
import dao.ColorDao
import dao.PalletDao
import di.AppModules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.obrovan.data.AppDatabase
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet

/** Runs the use case as Koin builds it from AppModules, on a database file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddColorUseCaseTest {

    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(AppModules.modules)
    }.koin

    @After
    fun close() {
        koin.get<AppDatabase>().close()
        stopKoin()
    }

    @Test
    fun firstColourCreatesANamedCurrentPalette() = runBlocking(Dispatchers.IO) {
        koin.get<AddColorUseCase>().execute(listOf(ColorItem(HexColor("#FF0000"))))
        val pallet = koin.get<PalletDao>().getCurrent()!!
        assertTrue(pallet.name, pallet.name.matches(Regex(".+_\\d+")))
        assertEquals(listOf(0xFFFF0000.toInt()), koin.get<ColorDao>().getByPalletId(pallet.id).map { it.color })
    }

    @Test
    fun coloursGoToTheCurrentPalette() = runBlocking(Dispatchers.IO) {
        val pallets = koin.get<PalletDao>()
        val id = pallets.insert(ColorPallet().also { it.name = "Mine"; it.isCurrent = true })
        koin.get<AddColorUseCase>().execute(listOf(ColorItem(HexColor("#00FF00")), ColorItem(HexColor("#0000FF"))))
        assertEquals(listOf(id), pallets.observeAll().first().map { it.id })
        assertEquals(2, koin.get<ColorDao>().getByPalletId(id).size)
    }
}
