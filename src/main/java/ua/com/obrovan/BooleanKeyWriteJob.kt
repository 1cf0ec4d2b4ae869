package ua.com.obrovan

import androidx.datastore.preferences.core.edit
import app.prefs.dataStore
import keys.PreferenceKeys

class BooleanKeyWriteJob(private val enabled: Boolean) {
    /**
     * Writes enabled, not toggle, and suspends until DataStore persists the change.
     */
    suspend fun run() =
        dataStore().edit { it[PreferenceKeys.enabled] = enabled }
}
