/*
 * Builds the app frame and its tab navigation. AppNavHost shows the stored screen setting
 * (ComposeSettings.DebugSetting) as state to mark the selected tab. Tab taps go through
 * navigateTo, which compares the NavController's current route, writes the setting and then
 * navigates. The settings flag belongs to the caller, and this code only sets it to true. JvmName
 * gives Java callers these functions on a class named AppNavigation.
 */
@file:JvmName("AppNavigation")

package ua.com.obrovan

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.colorpicker.AutoSizeText
import clipboard.ClipboardPanel
import app.palette.PhotoPicker
import org.koin.androidx.compose.koinViewModel
import prefs.FeedbackType
import prefs.Prefs
import screens.Screen

/**
 * The frame (counterpart of AppNavigation.java): a title bar with the settings button, one tab per
 * Screen, and the NavHost below them. Tapping a tab stores it as the start screen and navigates,
 * unless it is already shown.
 */
@Composable
fun AppNavHost(stateSettings: MutableState<Boolean>, navController: NavHostController) {
    // Kept for the click handlers, since the haptic feedback is played on a View.
    val view = LocalView.current
    // Read here, outside the NavHost, and handed to the camera route's content.
    val lifecycleOwner = LocalLifecycleOwner.current
    val debugSetting = ComposeSettings.DebugSetting.instance
    // This is a Screen, not a route string. It follows the stored setting rather than the
    // NavController, so the highlight moves when navigateTo writes the setting. The initial value
    // is a blocking read through Setting.value.
    val currentRoute by debugSetting.flow.collectAsState(debugSetting.value)
    // The start destination is the stored screen when the frame first composes.
    val startRoute = remember { debugSetting.value.route }
    Column(Modifier.fillMaxSize()) {
        // zIndex 1 draws the bar and its shadow over the NavHost, which has zIndex 0. The
        // background comes before the status-bar inset padding, so the surface colour also fills
        // the area behind the status bar.
        Box(
            Modifier.fillMaxWidth().wrapContentHeight().shadow(5.dp).zIndex(1f)
                .background(MaterialTheme.colorScheme.surface)
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            Column {
                Row(
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight pushes the settings button to the end of the row.
                    Text(
                        stringResource(R.string.app_title),
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 32.sp,
                        fontWeight = FontWeight(700)
                    )
                    // The settings button raises the settings flag; it opens no route.
                    IconButton(onClick = {
                        stateSettings.value = true
                        Prefs.performFeedback(view, FeedbackType.BUTTON)
                    }) {
                        Icon(
                            Icons.Filled.Settings,
                            null,
                            Modifier.size(32.dp).padding(4.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
                // The tab strip has extra bottom padding, 24dp against 16dp elsewhere, to separate
                // it from the content.
                Row(
                    Modifier.wrapContentHeight().padding(16.dp, 16.dp, 16.dp, 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Screen's declaration order is the tab order, and weight(1f) gives each tab
                    // an equal share: with three entries, a third each.
                    for (screen in Screen.entries) {
                        val selected = currentRoute == screen
                        // The null indication means a tap shows no ripple, and the haptic in
                        // navigateTo is the only response.
                        Box(
                            Modifier.weight(1f).wrapContentHeight()
                                .clickable(remember { MutableInteractionSource() }, null) {
                                    navigateTo(navController, screen, view)
                                }
                                .padding(4.dp, 8.dp, 4.dp, 8.dp)
                        ) {
                            Column(
                                Modifier.wrapContentHeight().fillMaxWidth(),
                                Arrangement.Top,
                                Alignment.CenterHorizontally
                            ) {
                                // A selected tab swaps to its selectedIcon, draws a
                                // primary-coloured pill behind it and tints it onPrimary. The
                                // other tabs keep a transparent background.
                                Icon(
                                    painterResource(if (selected) screen.selectedIcon else screen.icon),
                                    null,
                                    Modifier.height(38.dp).width(114.dp)
                                        .background(
                                            if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                                            RoundedCornerShape(20.dp)
                                        )
                                        .padding(6.dp),
                                    if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
                                )
                                // The label font size is capped at 15sp.
                                AutoSizeText(
                                    stringResource(screen.title),
                                    Modifier.fillMaxWidth().padding(top = 3.dp).wrapContentHeight(),
                                    maxFontSize = 15.sp,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight(550),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
        // Enter, exit and pop-enter transitions are turned off, and popExitTransition keeps
        // NavHost's default.
        NavHost(
            navController,
            startRoute,
            Modifier.fillMaxSize().zIndex(0f),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None }
        ) {
            // Each route shows its screen once that screen has landed.
            composable(Screen.CAMERA.route) { CameraRouteContent(lifecycleOwner).renderComposable(this, it, currentComposer, 0) }
            // The plain image route has no image, so it passes null.
            composable(Screen.IMAGE.route) { PhotoPicker(koinViewModel(), null) }
            // This route is filled by onNewIntent with a URI encoded twice. When the argument is
            // missing, null reaches PhotoPicker just as on the plain route.
            composable("screen_image/{uri}") { PhotoPicker(koinViewModel(), it.arguments?.getString("uri")) }
            // Each koinViewModel call here resolves its ViewModel for that destination's back
            // stack entry.
            composable(Screen.PALLETS.route) { ClipboardPanel.SettingsScreen(koinViewModel()) }
        }
    }
}

/**
 * This compares the exact route string. Tapping the image tab while "screen_image/{uri}" is shown
 * still navigates, because that route differs from "screen_image".
 */
private fun navigateTo(navController: NavHostController, screen: Screen, view: android.view.View) {
    // Only navigate when the tapped screen is not already shown.
    if (navController.currentDestination?.route != screen.route) {
        Prefs.performFeedback(view, FeedbackType.BUTTON)
        // Writing the setting blocks until it is stored, so the tab highlight and the next start
        // screen follow the tap.
        ComposeSettings.DebugSetting.instance.value = screen
        // There is no popUpTo, so each tab switch pushes a new back stack entry.
        navController.navigate(screen.route)
    }
}
