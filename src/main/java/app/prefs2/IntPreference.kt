/*
 * Persists an Int under PreferenceKeys.int. flow maps each store snapshot to that value, read
 * blocks the caller for the first one, and write blocks until the edit returns the updated
 * Preferences.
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

object IntPreference {

    fun flow(): Flow<Int> {
        return PreferenceFlow(dataStore().data)
    }

    fun read(): Int {
        return runBlocking {
            // first() stops collecting after one value, so read reports the current snapshot and
            // not later changes.
            flow().first()
        }
    }

    fun write(value: Int): Preferences {
        return runBlocking {
            dataStore().edit { it[PreferenceKeys.int] = value }
        }
    }

    private class PreferenceFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect { prefs ->
                val value = prefs[PreferenceKeys.int] ?: 4
                collector.emit(value)
            }
        }
    }

}
