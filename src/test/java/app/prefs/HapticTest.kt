/*
 * Checks, through a view that records each haptic constant it is asked for, that feedback requests
 * reach the view while the vibration setting is on and add nothing once it is off. Before each
 * test the preferences are bound to a store and loaded, so the test starts from the stored
 * settings.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.FeedbackType
import prefs.Prefs
import ua.com.obrovan.ComposeSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HapticTest {

    /**
     * Records each requested constant in order and reports success, so the test can read which
     * feedback was asked for and in what order.
     */
    private class RecordingView(context: Context) : View(context) {
        val performed = mutableListOf<Int>()

        override fun performHapticFeedback(feedbackConstant: Int): Boolean {
            performed += feedbackConstant
            return true
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val view = RecordingView(context)

    @Before
    fun setUp() {
        // The store is bound before loading, so the load that follows reads this preferences file.
        Prefs.setPreferences(context.getSharedPreferences("compose", Context.MODE_PRIVATE))
        Prefs.loadedValue = Prefs.loadFromContext(context)
    }

    @Test
    fun feedbackFollowsTheVibrationSetting() {
        view.performHaptic(HapticType.TICK)
        Prefs.performFeedback(view, FeedbackType.BUTTON)
        // From here on the BUTTON request must add nothing: the expected list holds only the two
        // constants requested before the switch.
        ComposeSettings.VibrationSetting.value = false
        view.performHaptic(HapticType.BUTTON)
        assertEquals(listOf(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.VIRTUAL_KEY), view.performed)
    }
}
