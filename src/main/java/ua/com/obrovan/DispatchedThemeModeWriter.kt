package ua.com.obrovan

import keys.PreferenceKeys
import model.ThemeMode
import prefs.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Once written, ThemeModeFlow uses this value and no longer reads shared preferences.
 */
suspend fun DispatchedThemeModeWriter(mode: ThemeMode): Preferences {
  val dataStore = PreferenceDataStore.get()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.themeModeKey()
    preferences[key] = mode.value()
  }
}
