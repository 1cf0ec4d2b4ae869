package app.palette

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import dao.ColorDao
import dao.PalletDao
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.MainActivity
import ua.com.obrovan.screenNodes
import ua.com.obrovan.screenTexts
import ua.com.obrovan.screenshot

/** The image screen, opened as a shared image opens it, on a 20 x 20 px image: blue with a red centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPickerTest {

    private val red = 0xFFF80000.toInt()
    private val blue = 0xFF0000F8.toInt()
    private val green = 0xFF00F800.toInt()
    private lateinit var controller: ActivityController<MainActivity>

    // The menu's spin animation always runs, so frames come only as the clock moves on (step).
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    // Closing the screen stops the animation; the frame after it leaves no frame pending.
    @After
    fun stopApp() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        ShadowChoreographer.setPaused(false)
        stopKoin()
    }

    // The clock moves on one frame, and the window is drawn: the image loads once it has been drawn.
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (controller.get().window.decorView.width > 0) controller.get().screenshot()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            step()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun image(): Bitmap {
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(blue)
        for (x in 5 until 15) for (y in 5 until 15) bitmap.setPixel(x, y, red)
        return bitmap
    }

    /** [bitmap] saved as a PNG file whose name starts with [name]. */
    private fun pngFile(bitmap: Bitmap, name: String): File =
        File.createTempFile(name, ".png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

    /** Shares [bitmap], under a file name that holds an escape, to the running app and waits until [centre] is shown. */
    private fun openImage(bitmap: Bitmap = image(), centre: String = "#F80000"): MainActivity {
        val file = pngFile(bitmap, "my%20image")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { "Image" in activity.screenTexts() }
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))
        waitFor { centre in activity.screenTexts() }
        return activity
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Taps a button of the colour card's menu: 0 pick, 1 extract, 2 copy, 3 save (the colour comes first, the frame last). */
    private fun tapMenu(activity: MainActivity, index: Int) =
        click(activity.screenNodes().filter { SemanticsActions.OnClick in it.config }[index + 1])

    /** The nodes of the top-most window: a sheet opens in a window of its own. */
    private fun sheetNodes(): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val global = WindowManagerGlobal.getInstance()
        return walk(global.viewRootNames.mapNotNull { find(global.getRootView(it)) }.last().semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The colours of the current palette, sorted, once it holds [count] of them. */
    private fun savedColours(count: Int): List<Int> {
        var colours = listOf<Int>()
        waitFor {
            colours = runBlocking(Dispatchers.IO) {
                val pallet = GlobalContext.get().get<PalletDao>().getCurrent()
                pallet?.let { GlobalContext.get().get<ColorDao>().getByPalletId(it.id).map { c -> c.color }.sorted() } ?: listOf()
            }
            colours.size == count
        }
        return colours
    }

    @Test
    fun aSharedImageUnderAnEscapedNamePicksTheCentreWhichIsCopiedSavedAndOpensTheSwatchSheet() {
        val activity = openImage()

        tapMenu(activity, 2)
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("#F80000", clip.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        tapMenu(activity, 3)
        assertEquals(listOf(red), savedColours(1))
        assertEquals("Colour added", ShadowToast.getTextOfLatestToast())

        // Extraction opens the swatch sheet (its cards don't lay out while frames are paused).
        tapMenu(activity, 1)
        waitFor { sheetNodes().any { "Colors" in it.config.getOrElse(SemanticsProperties.Text) { listOf() }.map { t -> t.text } } }
    }

    @Test
    fun afterAPanTheCardShowsTheColourUnderTheCrosshair() {
        // 90 x 60 px in three vertical bands, red, green and blue: the centre is green.
        val bands = Bitmap.createBitmap(IntArray(90 * 60) { listOf(red, green, blue)[it % 90 / 30] }, 90, 60, Bitmap.Config.ARGB_8888)
        val activity = openImage(bands, "#00F800")
        val window = activity.window.decorView
        val (x, y) = window.width / 2f to window.height / 2f
        fun touch(action: Int, dx: Float) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + dx, y, 0))
            step()
        }
        // A pan of 40 px to the right brings the red band under the crosshair.
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (dx in 10..40 step 10) touch(MotionEvent.ACTION_MOVE, dx.toFloat())
        touch(MotionEvent.ACTION_UP, 40f)
        waitFor { "#F80000" in activity.screenTexts() }

        // The crosshair stands at the screen's middle column; its rings are drawn in the card's colour.
        val shot = activity.screenshot()
        val bandsOnColumn = (0 until shot.height).map { shot.getPixel(shot.width / 2, it) }.filter { it in listOf(red, green, blue) }
        assertEquals(setOf(red), bandsOnColumn.toSet())
    }

    @Test
    fun aPhotoPickedAfterASharedOneStaysTheScreensImage() {
        val activity = openImage()
        val file = pngFile(Bitmap.createBitmap(IntArray(20 * 20) { green }, 20, 20, Bitmap.Config.ARGB_8888), "picked")

        tapMenu(activity, 0)
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Showing the picked photo's colour recomposes the screen, which still has the shared address.
        waitFor { "#00F800" in activity.screenTexts() }
        assertEquals(Uri.fromFile(file), ComposeSettings.cachedUri)
    }

    @Test
    fun extractionListsTheImageColoursLargestAreaFirst() = runBlocking {
        val viewModel = PaletteViewModel(GlobalContext.get().get())
        viewModel.extractPalette(image()).join()
        assertEquals(listOf(blue, red), viewModel.swatches.map { it.argb() })
        assertEquals(true, viewModel.showSwatches.value)
    }
}
