/*
 * Shows ItemList with three TabItems, HSV marked selected, and checks that the titles appear in
 * order and that tapping one tab runs only that tab's action.
 */
package app.colorpicker

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.obrovan.click
import ua.com.obrovan.screenTexts

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemListTest {

    @Test
    fun eachTabIsAChipAndATapCallsItsAction() {
        val tapped = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                ItemList(
                    listOf("HSV", "RGB", "HEX").map { title -> TabItem(title, title == "HSV") { tapped += title } },
                    Modifier,
                )
            }
        }

        assertEquals(listOf("HSV", "RGB", "HEX"), activity.screenTexts())
        activity.click("RGB")
        // A single entry proves the tap on RGB ran no other tab's action.
        assertEquals(listOf("RGB"), tapped)
    }
}
