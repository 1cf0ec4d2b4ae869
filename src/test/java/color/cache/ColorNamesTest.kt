/*
 * Tests ColorNameCache in two modes. In STANDARD mode the names come from the offline
 * ColorNameIndex. In AI mode they come from a ChatCompletionsServer that answers from that same
 * index. Each test binds Prefs to a fresh store, and start() then sets the mode and resets the
 * cache. A colour handed to enqueue() shows up in findName() only later, so the tests poll with
 * awaitName(). persist() writes the names and the AI batch count, which are read back through
 * loadFromDisk() and LongSetting.
 */
package color.cache

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.colors.ColorNameIndex
import color.HexColor
import colornames.ColorNameMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import openai.ChatCompletionsServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.Prefs
import ua.com.obrovan.ComposeSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorNamesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built on first use. The AI tests also give it to the server, so the expected AI answer is
     * whatever this index resolves.
     */
    private val offline by lazy { ColorNameIndex(context, ColorNameMode.STANDARD) }

    // Each test has its own files folder, so the store and the cache file start empty.
    @Before
    fun setUp() {
        Prefs.setPreferences(context.getSharedPreferences("compose", Context.MODE_PRIVATE))
        Prefs.loadedValue = Prefs.loadFromContext(context)
    }

    private fun start(mode: ColorNameMode) {
        ComposeSettings.EnumSetting.value = mode
        // join() waits for the reset to finish, so a test never sees names left by an earlier one.
        runBlocking { ColorNameCache.initialize(context, reset = true).join() }
    }

    private fun awaitName(color: HexColor): ColorName? {
        // Polls up to 100 times, 50 ms apart (about five seconds), and gives the first name found,
        // or null.
        repeat(100) { ColorNameCache.findName(color)?.let { return it }; Thread.sleep(50) }
        return null
    }

    @Test
    fun offlineIndexNamesExactColoursAndTheNearestForOthers() = runBlocking {
        assertEquals(
            mapOf("#F0F8FF" to "Alice Blue", "#FE0101" to "Red"),
            offline.resolveNames(setOf("#F0F8FF", "#FE0101")).getOrThrow(),
        )
    }

    @Test
    fun offlineNameIsFoundAfterALookupAndPersisted() {
        start(ColorNameMode.STANDARD)
        val red = HexColor("#FF0000")
        assertNull(ColorNameCache.findName(red))
        ColorNameCache.enqueue(listOf(red))
        // Even a colour that is in the index exactly is stored as Approximate, with the ≈ prefix.
        assertEquals(ColorName.Approximate("≈ Red"), awaitName(red))

        ColorNameCache.persist(context)
        assertEquals(mapOf("#FF0000" to ColorName.Approximate("≈ Red")), ColorNameCache.loadFromDisk(context))
    }

    @Test
    fun aiNamesComeFromTheServiceUntilTheBatchQuotaIsSpent() {
        ChatCompletionsServer(offline).use { server ->
            ComposeSettings.AiUrlSetting.value = server.baseUrl
            // One batch short of the AI source's quota of 500.
            ComposeSettings.LongSetting.value = 499u
            start(ColorNameMode.AI)
            val colour = HexColor("#123456")
            ColorNameCache.enqueue(listOf(colour))
            val expected = runBlocking { offline.resolveNames(setOf("#123456")).getOrThrow() }!!.getValue("#123456")
            assertEquals(ColorName.Approximate("≈ $expected"), awaitName(colour))

            // That batch spent the quota: other colours get the fallback, and the count is kept.
            assertEquals(ColorName.Fallback("---"), ColorNameCache.findName(HexColor("#654321")))
            ColorNameCache.persist(context)
            // 499 plus the one batch spent gives 500.
            assertEquals(500uL, ComposeSettings.LongSetting.value)
        }
    }

    @Test
    fun refusedAiCallLeavesNamesPendingAndUncounted() {
        // use closes the server straight away, so the URL it gives refuses connections.
        ComposeSettings.AiUrlSetting.value = ChatCompletionsServer(offline).use { it.baseUrl }
        start(ColorNameMode.AI)
        val colour = HexColor("#ABCDEF")
        ColorNameCache.enqueue(listOf(colour))
        // The batch waits the AI source's second, then its call is refused.
        Thread.sleep(2_000)
        assertNull(ColorNameCache.findName(colour))
        ColorNameCache.persist(context)
        // A refused batch is not counted.
        assertEquals(0uL, ComposeSettings.LongSetting.value)
    }
}
