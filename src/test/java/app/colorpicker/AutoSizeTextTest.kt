/*
 * Renders AutoSizeText in a box 60dp wide with a one-line limit and a 15sp start size, then
 * inspects the last text layout it reports. The phrase is too long for that box at 15sp, so the
 * test expects the reported font size to have dropped below 15sp and the final layout to have no
 * visual overflow. A plain Application is used, so none of the app's start-up runs.
 */
package app.colorpicker

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoSizeTextTest {

    @Test
    fun longTextShrinksBelowItsStartSizeToFitTheBox() {
        var layout: TextLayoutResult? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                AutoSizeText(
                    text = "Palette from a picture",
                    modifier = Modifier.width(60.dp),
                    maxFontSize = 15.sp,
                    maxLines = 1,
                    onTextLayout = { layout = it },
                )
            }
        }
        // Idling the main looper runs the composition and every re-layout the shrinking needs.
        // Since onTextLayout overwrites layout each time, only the final attempt is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(layout!!.layoutInput.style.fontSize < 15.sp)
        assertFalse(layout!!.hasVisualOverflow)
    }
}
