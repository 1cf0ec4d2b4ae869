/*
 * Stores the given value under the toggle key and suspends until DataStore persists it.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.edit
import app.prefs.dataStore
import keys.PreferenceKeys

class SettingWriteJob(private val enabled: Boolean) {
    suspend fun run() =
        dataStore().edit { it[PreferenceKeys.toggle] = enabled }
}
