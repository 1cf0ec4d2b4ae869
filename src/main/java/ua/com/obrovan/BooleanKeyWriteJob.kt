package ua.com.obrovan

import androidx.datastore.preferences.core.edit
import prefs.AppPreferences
import settings.PreferenceKeys

class BooleanKeyWriteJob(private val enabled: Boolean) {
    /**
     * Writes enabledKey, not toggleKey, and suspends until DataStore persists the change.
     */
    suspend fun run() =
        AppPreferences.dataStore().edit { it[PreferenceKeys.enabledKey()] = enabled }
}
