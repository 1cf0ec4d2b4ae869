package ua.com.obrovan

import android.graphics.Bitmap
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host here (README): launches MainActivity, saves the
 * window as target/screenshot.png and prints the texts on screen. Run by name, not with the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = activity.screenTexts()
        File("target/screenshot.png").outputStream().use { activity.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png\nTexts on screen:")
        texts.forEach { println("  $it") }
    }
}
