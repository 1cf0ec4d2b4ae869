/*
 * Renders renderNameLabel with lookup turned off, so the label can only show what ColorNameCache
 * already holds under the colour's hex text. Writing to the cache while the label is on screen
 * updates the text without another setContent, which shows the label observes the cache directly.
 */
package app.colorpicker

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import color.HexColor
import color.cache.ColorName
import color.cache.ColorNameCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.obrovan.screenTexts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NameLabelTest {

    @Test
    fun showsTheNameOnceTheCacheHasIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { renderNameLabel(colorForName = HexColor("#0000FE"), fontSize = 18.sp, lookupEnabled = false) }
        }
        // No name yet: a blank line holds the place under the loading dots.
        assertEquals(listOf(" "), activity.screenTexts())

        // The key is the hex text of the colour being shown, so this entry fills the label that is
        // already composed.
        ColorNameCache.cache["#0000FE"] = ColorName.Approximate("≈ Blue")
        assertEquals(listOf("≈ Blue"), activity.screenTexts())

        // With no font size given, the loading dots take the text style's.
        activity.setContent { AppTheme { renderNameLabel(colorForName = HexColor("#0000FD"), lookupEnabled = false) } }
        // #0000FD has no entry in the cache, so the blank placeholder line comes back.
        assertEquals(listOf(" "), activity.screenTexts())
    }
}
