package ua.com.obrovan

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.colorpicker.ToastHost
import app.theme.AppTheme
import color.cache.ColorNameCache
import model.ThemeMode
import org.koin.androidx.compose.KoinAndroidContext

/** The launcher activity: ContentScreen inside the app theme, light or dark by the theme setting, and the toast host. */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val themeMode by ComposeSettings.PolicySetting.flow.collectAsState(ComposeSettings.PolicySetting.value)
            val darkTheme = themeMode == ThemeMode.DARK || themeMode == ThemeMode.SYSTEM && isSystemInDarkTheme()
            AppTheme(darkTheme) { ToastHost { KoinAndroidContext { ContentScreen(this) } } }
        }
    }

    /** The looked-up colour names are kept for the next start. */
    override fun onStop() {
        super.onStop()
        ColorNameCache.persist(this)
    }
}
