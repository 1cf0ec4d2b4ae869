/*
 * Checks that content inside ToastHost can reach the toast state through LocalToastState, and that
 * calling show on it produces an Android toast, which ShadowToast reads back.
 */
package app.colorpicker

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastHostTest {

    @Test
    fun aToastShownThroughLocalToastStateAppears() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                ToastHost {
                    val toasts = LocalToastState.current
                    // LaunchedEffect(Unit) runs once after the first composition, but its
                    // coroutine only gets to run when the main looper is idled below.
                    LaunchedEffect(Unit) { toasts.show("Colour added") }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Colour added", ShadowToast.getTextOfLatestToast())
    }
}
