/*
 * Saves the theme mode's value under PreferenceKeys.policy, the key ThemeModeFlow reads back, and
 * returns the preferences after the edit.
 */
package ua.com.obrovan

import keys.PreferenceKeys
import model.ThemeMode
import app.prefs.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DispatchedThemeModeWriter(mode: ThemeMode): Preferences {
  val dataStore = dataStore()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.policy
    preferences[key] = mode.value()
  }
}
