/*
 * Checks ComposeSettings against a fresh Prefs store in each test. A setting reads back what was
 * written. A legacy shared-preferences key fills in until the setting has its own value, and
 * otherwise a default applies. palletName numbers palettes only when asked to store the name, and
 * resetDailyCount clears ZeroIntPreference only once DatePreference falls on an earlier day.
 */
package ua.com.obrovan

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs2.DatePreference
import app.prefs2.ZeroIntPreference
import app.sort.SortOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.Prefs
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeSettingsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Each test has its own files folder, so a new store starts empty.
    @Before
    fun setUp() {
        Prefs.setPreferences(context.getSharedPreferences("compose", Context.MODE_PRIVATE))
        Prefs.loadedValue = Prefs.loadFromContext(context)
    }

    @Test
    fun writtenValueIsReadBack() {
        ComposeSettings.VibrationSetting.value = false
        assertEquals(false, ComposeSettings.VibrationSetting.value)
    }

    @Test
    fun legacyValueIsReadUntilTheStoreHasOne() {
        // Writes the legacy key straight into the shared preferences, as an older store would hold
        // it.
        Prefs.sharedPreferences().edit().putInt("KEY_SORT_DIRECTION", SortOrder.ASC.value).commit()
        assertEquals(SortOrder.ASC, ComposeSettings.SourceSetting.value)
        // Once written, the setting's own value wins over the legacy key.
        ComposeSettings.SourceSetting.value = SortOrder.DESC
        assertEquals(SortOrder.DESC, ComposeSettings.SourceSetting.value)
    }

    @Test
    fun defaultWhenNeitherStoreHasAValue() {
        assertEquals(1, ComposeSettings.IntSetting.value)
    }

    @Test
    fun palletNamesCountUpOnlyWhenWritten() = runBlocking {
        // true stores the name taken, so the number moves on. false only shows the next name. So
        // the calls give 1, 2 (shown but not stored), 2 again, then 3.
        assertEquals("Palette_1", ComposeSettings.palletName(context, true))
        assertEquals("Palette_2", ComposeSettings.palletName(context, false))
        assertEquals("Palette_2", ComposeSettings.palletName(context, true))
        assertEquals("Palette_3", ComposeSettings.palletName(context, true))
    }

    @Test
    fun dailyCountIsResetOnANewDayOnly() {
        DatePreference.write(Date())
        ZeroIntPreference.write(3)
        ComposeSettings.resetDailyCount()
        // Same day, so the count of 3 is kept.
        assertEquals(3, ZeroIntPreference.read())

        // Exactly 24 hours earlier is the day before, so the count goes back to 0.
        DatePreference.write(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))
        ComposeSettings.resetDailyCount()
        assertEquals(0, ZeroIntPreference.read())
    }
}
