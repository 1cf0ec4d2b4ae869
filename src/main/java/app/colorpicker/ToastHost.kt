package app.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

// No default exists: reading LocalToastState with no ToastHost above throws.
val LocalToastState = staticCompositionLocalOf<ToastState> { error("No ToastState provided") }

// One ToastState per call site, keeping the Context read at the first composition.
@Composable
fun rememberToastState(): ToastState {
    val context = LocalContext.current
    return remember { ToastState(context) }
}

// ToastState.show shows each message straight away as a platform Toast, so the host only provides
// the state to its content.
@Composable
fun ToastHost(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalToastState provides rememberToastState(), content = content)
}
