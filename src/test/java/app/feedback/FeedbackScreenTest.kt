/*
 * Hosts FeedbackScreen in a plain activity, with ComposeSettings.AiUrlSetting pointing at a local
 * ChatCompletionsServer that answers from colors.json and the standard colour-name index. setUp
 * makes the user free, sets the daily generation counter ZeroIntPreference to 0, marks ApiStatus
 * available and gives the active network internet capability. Tests type a prompt and press Send
 * through semantics actions, then poll the screen's PaletteViewModel. Teardown closes the server
 * and stops Koin.
 */
package app.feedback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.colorpicker.ToastHost
import app.colors.ColorNameIndex
import app.prefs2.ZeroIntPreference
import app.theme.AppTheme
import colornames.ColorNameMode
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import openai.ChatCompletionsServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import status.ApiStatus
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.screenNodes
import ua.com.obrovan.screenTexts

/** The generator screen as the app would host it, asking the local chat stand-in for palettes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackScreenTest {

    private val context: Context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    /**
     * Maps each name key in colors.json to its string value. The server answers from this map, and
     * the test checks results against it.
     */
    private val colorList = JSONObject(context.assets.open("colors.json").bufferedReader().readText())
        .let { list -> list.keys().asSequence().associateWith { list.getString(it) } }
    private val server = ChatCompletionsServer(ColorNameIndex(context, ColorNameMode.STANDARD), colorList)

    @Before
    fun setUp() {
        ComposeSettings.AiUrlSetting.value = server.baseUrl
        ComposeSettings.ToggleSetting.value = false
        // Each counted generation raises this counter, and the free limit is read from it.
        ZeroIntPreference.write(0)
        ApiStatus.instance().isAvailable = true
        // Online: the active network reaches the internet.
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        // Only the INTERNET capability is given here. offlineShowsItsStatus replaces this set with
        // an empty one.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun open(): Pair<ComponentActivity, PaletteViewModel> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // KoinContext: each test's app starts its own Koin.
        activity.setContent { AppTheme { ToastHost { KoinContext { FeedbackScreen() } } } }
        activity.screenNodes()
        // The view model is resolved through Koin with the activity as its store owner. The waits
        // below read its state.
        return activity to activity.getViewModel()
    }

    private fun await(done: () -> Boolean) {
        // Polls up to 200 times, 25ms apart (about five seconds), without idling the looper, and
        // throws on timeout.
        repeat(200) { if (done()) return; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    // The Send button, then the swatches.
    private fun ComponentActivity.buttons(): List<SemanticsNode> = screenNodes()
        .filter { SemanticsActions.OnClick in it.config }
        .dropWhile { it.config.getOrNull(SemanticsProperties.Role) != Role.Button }

    /**
     * Send is enabled when the first button has no Disabled property.
     */
    private fun ComponentActivity.sendEnabled() = SemanticsProperties.Disabled !in buttons().first().config

    // Taps Send and waits for the call to end without idling the looper while the placeholders shimmer.
    private fun ComponentActivity.generate(vm: PaletteViewModel, prompt: String) {
        // The first node with SetText is the prompt field, and this sets its whole text.
        screenNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(prompt))
        // The count is taken before Send, so the wait can tell a counted generation from a failed
        // one.
        val before = ZeroIntPreference.read()
        buttons().first().config[SemanticsActions.OnClick].action!!()
        // The wait ends once loading has stopped and either the counter has risen or the state is
        // ApiError. For example, with the server closed the counter stays at 0 and the wait ends
        // on ApiError.
        await { !vm.isLoading && (ZeroIntPreference.read() > before || vm.state == PaletteViewModel.LoadState.ApiError) }
    }

    @Test
    fun generationListsTheColoursAndATappedOneIsStored() {
        val (activity, vm) = open()
        activity.generate(vm, "gold and navy")
        // The stored count of 4 colours, the named ones first.
        assertEquals(4, vm.results.size)
        // The first two results are the hex strings that colors.json gives for Gold and Navy.
        assertEquals(listOf(colorList["Gold"], colorList["Navy"]), vm.results.take(2).map { it.toString() })
        assertTrue(activity.screenTexts().contains("Finished"))

        // drop(1) removes the Send button, leaving only the swatches.
        val swatches = activity.buttons().drop(1)
        assertEquals(4, swatches.size)
        swatches.first().config[SemanticsActions.OnClick].action!!()
        val koin = GlobalContext.get()
        await {
            // Idling inside the wait lets the click's work posted to the main thread run between
            // reads.
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking(Dispatchers.IO) { koin.get<PalletDao>().getCurrent()?.let { koin.get<ColorDao>().getByPalletId(it.id) } }
                ?.map { it.color } == listOf(vm.results.first().argb())
        }
        assertEquals("Colour added", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFourthGenerationOfADayIsRefusedForAFreeUserOnly() {
        val (activity, vm) = open()
        // Starting from a counter of 0, three generations reach the limit, so the screen shows it
        // and disables Send, which refuses a fourth.
        repeat(3) { activity.generate(vm, "teal") }
        assertTrue(activity.screenTexts().contains("Daily limit reached"))
        assertFalse(activity.sendEnabled())

        // Turning ToggleSetting on re-enables Send without another generation.
        ComposeSettings.ToggleSetting.value = true
        await { activity.sendEnabled() }
    }

    @Test
    fun offlineShowsItsStatus() {
        // The active network no longer reaches the internet.
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        // A capability set without INTERNET, so the screen sees the network as offline.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val (activity, vm) = open()
        await { vm.state == PaletteViewModel.LoadState.NoInternet }
        assertTrue(activity.screenTexts().contains("Unavailable"))
        assertFalse(activity.sendEnabled())
    }

    @Test
    fun aFailedCallShowsTheServiceDownStatusAndIsNotCounted() {
        val (activity, vm) = open()
        // Closing the server first makes the generation call fail.
        server.close()
        activity.generate(vm, "gold")
        assertTrue(activity.screenTexts().contains("Something went wrong"))
        // A failed call leaves the counter at 0 and keeps Send enabled.
        assertEquals(0, ZeroIntPreference.read())
        assertTrue(activity.sendEnabled())
    }
}
