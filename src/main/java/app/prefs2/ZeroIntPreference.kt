/*
 * Persists an Int under PreferenceKeys.zeroInt with the same flow, blocking read and blocking
 * write as IntPreference, differing only in key and default.
 */
package app.prefs2

import app.prefs.dataStore
import keys.PreferenceKeys
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object ZeroIntPreference {

    fun flow(): Flow<Int> {
        return PreferenceFlow(dataStore().data)
    }

    fun read(): Int {
        return runBlocking {
            flow().first()
        }
    }

    fun write(value: Int): Preferences {
        return runBlocking {
            // The caller's thread waits here until DataStore has committed the edit.
            dataStore().edit { it[PreferenceKeys.zeroInt] = value }
        }
    }

    private class PreferenceFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect { prefs ->
                val value = prefs[PreferenceKeys.zeroInt] ?: 0
                collector.emit(value)
            }
        }
    }

}
