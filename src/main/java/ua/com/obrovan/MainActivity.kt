package ua.com.obrovan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.colorpicker.ToastHost
import app.theme.AppTheme
import color.cache.ColorNameCache
import model.ThemeMode
import org.koin.androidx.compose.KoinAndroidContext

/** The launcher activity (an AppCompat one, so that the per-app language applies): ContentScreen inside the app theme, light or dark by the theme setting, on the theme's background, and the toast host. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val themeMode by ComposeSettings.PolicySetting.flow.collectAsState(ComposeSettings.PolicySetting.value)
            val darkTheme = themeMode == ThemeMode.DARK || themeMode == ThemeMode.SYSTEM && isSystemInDarkTheme()
            KoinAndroidContext {
                AppTheme(darkTheme) {
                    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { ToastHost { ContentScreen(this) } }
                }
            }
        }
    }

    /** The looked-up colour names are kept for the next start. */
    override fun onStop() {
        super.onStop()
        ColorNameCache.persist(this)
    }
}
