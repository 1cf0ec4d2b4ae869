package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import prefs.AppPreferences
import prefs.getPreferenceValue
import settings.PreferenceKeys
import model.StartScreen
import kotlinx.coroutines.flow.FlowCollector

class StartScreenEmitter(private val downstream: FlowCollector<StartScreen>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When DataStore lacks the key, this falls back to the shared preferences entry and passes
        // PALLETS's value as that lookup's default.
        val screenValue = value[PreferenceKeys.startScreenKey()] ?: (getPreferenceValue(
                AppPreferences.sharedPreferences(),
                "KEY_START_SCREEN",
                StartScreen.PALLETS.value
            ) as Number).toInt()
        downstream.emit(StartScreen.fromValue(screenValue))
    }
}
