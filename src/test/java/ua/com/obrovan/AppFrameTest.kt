/*
 * Launches MainActivity under Robolectric and checks its frame through ComposeSettings.
 * DebugSetting picks the starting screen, and a tapped tab is written back into it with haptic
 * feedback. PolicySetting sets the theme, which is read from a screenshot's pixel brightness just
 * below the tabs.
 */
package ua.com.obrovan

import android.graphics.Color
import android.os.Looper
import android.view.HapticFeedbackConstants
import model.ThemeMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import screens.Screen

@RunWith(RobolectricTestRunner::class)
class AppFrameTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun startsOnTheStoredScreenAndATappedTabIsStored() {
        ComposeSettings.DebugSetting.value = Screen.IMAGE
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.screenTexts().containsAll(listOf("Obrovan", "Camera", "Image", "Palettes")))
        val view = activity.composeView().view

        // The stored screen is the one shown, so tapping its tab does nothing.
        activity.click("Image")
        // -1 means no haptic feedback was recorded.
        assertEquals(-1, shadowOf(view).lastHapticFeedbackPerformed())

        activity.click("Camera")
        assertEquals(Screen.CAMERA, ComposeSettings.DebugSetting.value)
        // Tapping a different tab both stores its screen and gives the VIRTUAL_KEY haptic.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(view).lastHapticFeedbackPerformed())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theScreenBelowTheTabsFollowsTheChosenTheme() {
        ComposeSettings.DebugSetting.value = Screen.IMAGE
        ComposeSettings.PolicySetting.value = ThemeMode.DARK
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 40 px below the bottom of the tab labelled Image, where the screen's background shows.
        val belowTabs = activity.screenNodes().first { "Image" in it.texts() }.boundsInWindow.bottom.toInt() + 40
        fun luminanceBelowTabs(): Float {
            // Idling first lets a theme change recompose before the screenshot is taken.
            shadowOf(Looper.getMainLooper()).idle()
            return Color.luminance(activity.screenshot().getPixel(5, belowTabs))
        }
        assertTrue(luminanceBelowTabs() < 0.1f)

        ComposeSettings.PolicySetting.value = ThemeMode.LIGHT
        // The theme change takes effect in the running activity, with no restart.
        assertTrue(luminanceBelowTabs() > 0.8f)
    }
}
