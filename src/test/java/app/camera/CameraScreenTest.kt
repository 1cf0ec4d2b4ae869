package app.camera

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import screens.Screen
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.MainActivity
import ua.com.obrovan.screenNodes
import ua.com.obrovan.screenTexts
import java.io.File
import java.time.Duration

/** The camera tab as the app shows it, with the stand-in camera filming a two-colour image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun filmTwoColours() {
        // A blue frame around a red square that covers the centre.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(0x1E, 0x88, 0xE5))
        for (x in 10 until 30) for (y in 10 until 30) bitmap.setPixel(x, y, Color.rgb(0xE5, 0x39, 0x35))
        val file = File.createTempFile("camera", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.image", file.path)
        ComposeSettings.DebugSetting.value = Screen.CAMERA
        // The menu's spin animation always runs, so frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stopApp() {
        System.clearProperty("camera.image")
        // The stand-in camera films until it is unbound, and later tests need a quiet main looper.
        runBlocking { ProcessCameraProvider.awaitInstance(application).unbindAll() }
        // One more frame while paused, so no frame is left pending for the tests after this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        ShadowChoreographer.setPaused(false)
        stopKoin()
    }

    private fun MainActivity.waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; the screen shows ${screenTexts()}")
    }

    // The screen's buttons, without the frame's settings button (last: its bar is drawn on top).
    private fun MainActivity.buttons(): List<SemanticsNode> =
        screenNodes().filter { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }.dropLast(1)

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theCentreColourIsShownAndAddedToTheCurrentPalette() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitFor { "#E53935" in activity.screenTexts() }

        // The last of the card's buttons adds the colour.
        activity.buttons().last().click()
        val koin = GlobalContext.get()
        var colors = listOf<Int>()
        activity.waitFor {
            colors = runBlocking(Dispatchers.IO) {
                koin.get<PalletDao>().getCurrent()?.let { koin.get<ColorDao>().getByPalletId(it.id).map { c -> c.color } }.orEmpty()
            }
            colors.isNotEmpty()
        }
        assertEquals(listOf(0xFFE53935.toInt()), colors)
        assertEquals("Colour added", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutThePermissionTheRetryButtonAsksAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)

        activity.buttons().single().click()
        activity.waitFor { shadowOf(activity).lastRequestedPermission !== asked }
        assertTrue("#E53935" !in activity.screenTexts())
    }
}
