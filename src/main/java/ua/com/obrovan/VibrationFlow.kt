/*
 * Converts each upstream Preferences snapshot into a vibration-enabled Boolean and emits once per
 * snapshot. The DataStore vibration key wins; if it is absent, the KEY_VIBRATION shared preference
 * is read, defaulting to true.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import app.prefs.getPreferenceValue
import prefs.Prefs
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class VibrationFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect { preferences ->
      val key = PreferenceKeys.vibration
      var setting = preferences[key]
      // Falls back to the shared preferences value when the DataStore has none
      if (setting == null) {
        val prefs = Prefs.sharedPreferences()
        val value = prefs.getPreferenceValue("KEY_VIBRATION", true)
        setting = value
      }
      // The equality check maps any non-true value, including null, to false.
      val isEnabled = setting == true
      collector.emit(isEnabled)
    }
  }
}
