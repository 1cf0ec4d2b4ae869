package ua.com.obrovan

import android.graphics.Color
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import codec.ColorCodec
import prefs.AppDataStore
import prefs.getPreferenceValue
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
        suspend fun invokeWith() = AppDataStore.dataStore.edit { preferences ->
            preferences[PreferenceKeys.COLOR] = color.argb()
        }
    }

    internal class ColorFlow(
        private val upstream: Flow<Preferences>,
    ): Flow<GrayColor> {

        override suspend fun collect(collector: FlowCollector<GrayColor>) {
            // Emits on every preferences update, even when COLOR itself is unchanged.
            upstream.collect { preferences ->
                val color: GrayColor = ColorCodec.fromArgb(
                    preferences[PreferenceKeys.COLOR] ?: getPreferenceValue(AppDataStore.sharedPreferences(), "KEY_LAST_COLOR", Color.parseColor("#2EAAB4"))
                )
                collector.emit(color)
            }
        }
    }

    internal class LoadColorAction {
        suspend operator fun invoke() = instance.flow().first()
    }
}
