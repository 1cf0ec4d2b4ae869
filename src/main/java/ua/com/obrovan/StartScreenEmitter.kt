/*
 * Turns each Preferences snapshot into a start Screen via fromValue; it reads the debugMode key,
 * the same key BooleanFlowEmitter tests only for presence.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import app.prefs.getPreferenceValue
import keys.PreferenceKeys
import prefs.Prefs
import screens.Screen as StartScreen
import kotlinx.coroutines.flow.FlowCollector

class StartScreenEmitter(private val downstream: FlowCollector<StartScreen>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Storing any debugMode value thus also makes BooleanFlow emit true; when unset,
        // KEY_START_SCREEN from SharedPreferences is used, with PALLETS' value as fallback.
        val screenValue = value[PreferenceKeys.debugMode] ?: Prefs.sharedPreferences().getPreferenceValue(
                "KEY_START_SCREEN",
                StartScreen.PALLETS.value
            )
        downstream.emit(StartScreen.fromValue(screenValue))
    }
}
