package ua.com.obrovan

import keys.PreferenceKeys
import model.DebugValue
import prefs.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Suspends until the edit is persisted, then returns the updated Preferences snapshot.
 */
suspend fun DispatchedSettingsWriter(setting: DebugValue): Preferences {
  val dataStore = PreferenceDataStore.get()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.debugKey()
    preferences[key] = setting.value()
  }
}
