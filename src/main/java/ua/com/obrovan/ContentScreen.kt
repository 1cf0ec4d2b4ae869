@file:JvmName("ContentScreen")

package ua.com.obrovan

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.settings.SettingsSheet
import org.koin.androidx.compose.koinViewModel

/**
 * The root composable: the frame with its NavController, the settings flag that the frame's
 * settings button raises, and the image intents that reach the running activity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentScreen(activity: MainActivity) {
    val navController = rememberNavController()
    val stateSettings = remember { mutableStateOf(false) }
    DisposableEffect(activity, navController, effect = NavHostBuilder(activity, navController) as DisposableEffectScope.() -> DisposableEffectResult)
    AppNavHost(stateSettings, navController)
    if (stateSettings.value) SettingsSheet(koinViewModel(), SettingsStateSupplier(stateSettings) as () -> Unit)
    // Back closes the settings while they are open.
    BackHandler(stateSettings.value, ScreenStateSupplier(stateSettings) as () -> Unit)
}

/** Listens for new intents while the frame is shown. */
@Suppress("UNCHECKED_CAST")
fun createDisposableEffect(activity: MainActivity, navController: NavHostController, scope: DisposableEffectScope): DisposableEffectResult {
    val listener = NavIntentConsumer(navController) as Consumer<Intent>
    activity.addOnNewIntentListener(listener)
    return scope.onDispose { activity.removeOnNewIntentListener(listener) }
}

/**
 * An image shared to the app opens the image screen with that image. Navigation decodes the route
 * argument and PhotoPicker decodes it again, so the address is encoded twice.
 */
fun onNewIntent(navController: NavHostController, intent: Intent) {
    val uri = (if (intent.action == Intent.ACTION_SEND) intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java) else null)
        ?: intent.data ?: return
    navController.navigate("screen_image/" + Uri.encode(Uri.encode(uri.toString())))
}

// Both return the Unit object, which the Java suppliers hand on as their result.
fun resetDialogFlag(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

fun dismissDialogAction(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}
