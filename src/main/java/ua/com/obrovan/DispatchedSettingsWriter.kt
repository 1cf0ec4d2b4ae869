/*
 * Stores the setting's value under PreferenceKeys.debugMode in the DataStore, suspending until the
 * edit commits, and returns the resulting preferences.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import screens.Screen
import app.prefs.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DispatchedSettingsWriter(setting: Screen): Preferences {
  val dataStore = dataStore()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.debugMode
    preferences[key] = setting.value
  }
}
