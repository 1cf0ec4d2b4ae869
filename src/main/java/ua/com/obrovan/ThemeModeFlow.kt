/*
 * Maps each Preferences snapshot from the upstream flow to a ThemeMode and emits one mode per
 * snapshot. The policy key is read first, and when it is absent the KEY_THEME shared preference is
 * used instead, defaulting to SYSTEM's value.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import model.ThemeMode
import app.prefs.getPreferenceValue
import prefs.Prefs
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ThemeModeFlow(val upstream: Flow<Preferences>) : Flow<ThemeMode> {
  override suspend fun collect(collector: FlowCollector<ThemeMode>) {
    upstream.collect { preferences ->
      val key = PreferenceKeys.policy
      var setting = preferences[key]
      // Falls back to the shared preferences value when the DataStore has none
      if (setting == null) {
        val prefs = Prefs.sharedPreferences()
        // SYSTEM's value applies only when neither store holds a theme.
        val default = ThemeMode.SYSTEM.value()
        val value = prefs.getPreferenceValue("KEY_THEME", default)
        setting = value
      }
      val mode = ThemeMode.fromValue(setting)
      collector.emit(mode)
    }
  }
}
