/*
 * Persists a count in DataStore and reads it back through a flow that falls back to a legacy
 * shared preference. Saving overwrites the stored count. Loading wraps the DataStore data in the
 * count flow and returns its first emission.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.dataStore
import app.prefs.getPreferenceValue
import prefs.Prefs
import keys.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class OpenAppCountSetting {

    internal class SaveOpenAppCountAction(
        private val count: Int,
    ) {
        suspend fun invokeWith() = dataStore().edit { preferences ->
            preferences[PreferenceKeys.openCount] = count
        }
    }

    internal class LoadOpenAppCountAction {
        suspend operator fun invoke() = dataStore().data.let(::OpenAppCountFlow).first()
    }

    internal class OpenAppCountFlow(
        private val upstream: Flow<Preferences>
    ): Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect { preferences ->
                val count: Int = preferences[PreferenceKeys.openCount] ?: Prefs.sharedPreferences().getPreferenceValue("KEY_OPEN_APP_COUNT", 1)
                collector.emit(count)
            }
        }
    }
}
