/*
 * Tests the Room DAOs of AppDatabase against an in-memory database that is built before each test
 * and closed after it, so every test starts with no rows and ids start at 1. The colour and pallet
 * tests insert rows, then check what reads, updates, moves and deletes leave behind. The last test
 * builds a version 4 file by hand and opens it through MIGRATION_4_5.
 */
package dao

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import color.HexColor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.obrovan.data.AppDatabase
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // In memory, so nothing outlives the test. allowMainThreadQueries lets the DAO calls run
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    private fun pallet(name: String, current: Boolean = false) = ColorPallet().also {
        it.name = name
        it.isCurrent = current
    }

    @Test
    fun colorDaoStoresReadsMovesAndDeletesColours() = runBlocking {
        val colors = db.colorDao
        colors.insert(ColorItem(HexColor("#FF0000"), "red", palletId = 1))
        // Red already took id 1, so insertAll returns the next ids in list order: 2 and 3.
        val ids = colors.insertAll(listOf(ColorItem(HexColor("#00FF00"), palletId = 1), ColorItem(HexColor("#0000FF"), palletId = 2)))
        assertArrayEquals(longArrayOf(2, 3), ids)
        // observeAll lists the colours newest id first.
        assertEquals(listOf(3L, 2L, 1L), colors.observeAll().first().map { it.id })

        val red = colors.getById(1)!!
        // "#FF0000" is stored as an ARGB int with full alpha, 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), red.color)
        red.name = "scarlet"
        colors.update(red)
        assertEquals("scarlet", colors.getById(1)!!.name)

        // Moves colour 3 from pallet 2 into pallet 1, which then holds ids 3, 2 and 1.
        colors.updatePallet(3, 1)
        assertEquals(listOf(3L, 2L, 1L), colors.getByPalletId(1).map { it.id })
        colors.deleteById(2)
        assertNull(colors.getById(2))
        // After the delete of id 2, every colour left is in pallet 1, so the table ends empty.
        colors.deleteByPalletId(1)
        assertEquals(emptyList<ColorItem>(), colors.observeAll().first())
    }

    @Test
    fun palletDaoStoresSortOrderAndFindsCurrentAndLast() = runBlocking {
        val pallets = db.palletDao
        val first = pallets.insert(pallet("A").also { it.sortType = 2; it.sortDirection = 1 })
        val second = pallets.insert(pallet("B", current = true))
        val a = pallets.getById(first)!!
        assertEquals(listOf(2, 1), listOf(a.sortType, a.sortDirection))
        a.name = "C"
        a.sortType = 3
        pallets.update(a)
        // The new name and sortType are written back to the same row, not to a new one.
        assertEquals(listOf("B", "C"), pallets.observeAll().first().map { it.name })
        assertEquals(3, pallets.getById(first)!!.sortType)
        // Only B is marked current, and B, inserted later, is also the one getLast gives.
        assertEquals(second, pallets.getCurrent()!!.id)
        assertEquals(second, pallets.getLast()!!.id)

        pallets.deleteById(second)
        // Once B is gone, no pallet is current, and getLast falls back to A.
        assertNull(pallets.getCurrent())
        assertEquals(first, pallets.getLast()!!.id)
    }

    @Test
    fun setCurrentLeavesExactlyOnePalletCurrent() = runBlocking {
        val pallets = db.palletDao
        pallets.insert(pallet("A", current = true))
        // Two pallets are marked current on purpose, to check that setCurrent clears both.
        pallets.insert(pallet("B", current = true))
        val third = pallets.insert(pallet("C"))
        pallets.setCurrent(third)
        assertEquals(listOf(third), pallets.observeAll().first().filter { it.isCurrent }.map { it.id })
    }

    @Test
    fun version4DatabaseGainsTheSortColumns() {
        context.openOrCreateDatabase("v4.db", Context.MODE_PRIVATE, null).use {
            // The version 4 schema has no sort columns. user_version 4 makes Room run
            // MIGRATION_4_5 on open.
            it.execSQL("CREATE TABLE `colors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `name` TEXT, `palletId` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE `pallets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL)")
            it.execSQL("INSERT INTO `pallets` (`name`, `isCurrent`) VALUES ('Old', 1)")
            it.version = 4
        }
        val migrated = Room.databaseBuilder(context, AppDatabase::class.java, "v4.db")
            .addMigrations(AppDatabase.MIGRATION_4_5).allowMainThreadQueries().build()
        val old = migrated.palletDao.getCurrent()!!
        // The row written before the migration gets 0 for both new columns.
        assertEquals(listOf(0, 0), listOf(old.sortType, old.sortDirection))
        migrated.close()
    }
}
