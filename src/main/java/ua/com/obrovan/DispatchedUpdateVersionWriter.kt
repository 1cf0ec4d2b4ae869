/*
 * Stores the version string under PreferenceKeys.updateVersion, the key UpdateVersionFlow reads,
 * and returns the preferences once the edit completes.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import app.prefs.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DispatchedUpdateVersionWriter(version: String): Preferences {
  val dataStore = dataStore()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.updateVersion
    preferences[key] = version
  }
}
