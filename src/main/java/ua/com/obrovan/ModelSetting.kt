/*
 * Stores and reads the model color setting in DataStore preferences. The save action writes the
 * color as an ARGB int under the model key. The color flow turns each preferences snapshot back
 * into a gray color. The load action takes the first value of the shared model setting flow,
 * giving the current color once.
 */
package ua.com.obrovan

import android.graphics.Color
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.color.codec.fromArgb
import app.prefs.dataStore
import app.prefs.getPreferenceValue
import prefs.Prefs
import color.Color2
import color.GrayColor
import keys.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ModelSetting {

    internal class SaveColorAction(
        private val color: Color2,
    ) {
        suspend fun invokeWith() = dataStore().edit { preferences ->
            preferences[PreferenceKeys.model] = color.argb()
        }
    }

    internal class ColorFlow(
        private val upstream: Flow<Preferences>,
    ): Flow<GrayColor> {

        override suspend fun collect(collector: FlowCollector<GrayColor>) {
            // Emits on every preferences update, even when model itself is unchanged.
            upstream.collect { preferences ->
                val color: GrayColor = fromArgb(
                    preferences[PreferenceKeys.model] ?: Prefs.sharedPreferences().getPreferenceValue("KEY_LAST_COLOR", Color.parseColor("#2EAAB4"))
                )
                collector.emit(color)
            }
        }
    }

    internal class LoadColorAction {
        suspend operator fun invoke() = ComposeSettings.ModelSetting.instance.flow().first()
    }
}
