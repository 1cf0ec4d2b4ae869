/*
 * Turns each Preferences snapshot into an update version string and emits one string per upstream
 * snapshot. It reads updateVersion from the DataStore and, when that key is missing, falls back to
 * the KEY_UPDATE_VERSION shared preference.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import app.prefs.getPreferenceValue
import prefs.Prefs
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UpdateVersionFlow(val upstream: Flow<Preferences>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect { preferences ->
      val key = PreferenceKeys.updateVersion
      var setting = preferences[key]
      // Falls back to the shared preferences value when the DataStore has none
      if (setting == null) {
        val policies = Prefs.sharedPreferences()
        // When neither store holds a version, this default is what gets emitted.
        val default = ""
        val value = policies.getPreferenceValue("KEY_UPDATE_VERSION", default)
        setting = value
      }
      val version = setting
      collector.emit(version)
    }
  }
}
