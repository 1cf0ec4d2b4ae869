package ua.com.obrovan

import androidx.datastore.preferences.core.edit
import prefs.AppPreferences
import settings.PreferenceKeys

class SettingWriteJob(private val enabled: Boolean) {
    /**
     * Atomic DataStore edit that returns only after the toggle value is persisted.
     */
    suspend fun run() =
        AppPreferences.dataStore().edit { it[PreferenceKeys.toggleKey()] = enabled }
}
