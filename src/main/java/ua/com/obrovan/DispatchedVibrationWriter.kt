package ua.com.obrovan

import keys.PreferenceKeys
import prefs.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Once written, VibrationFlow emits this value instead of the shared preferences fallback.
 */
suspend fun DispatchedVibrationWriter(vibration: Boolean): Preferences {
  val dataStore = PreferenceDataStore.get()
  return dataStore.edit { preferences ->
    val key = PreferenceKeys.vibrationKey()
    preferences[key] = vibration
  }
}
