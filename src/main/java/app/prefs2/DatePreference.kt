/*
 * Persists a Date under PreferenceKeys.dateMillis as epoch milliseconds. flow maps each store
 * snapshot to a Date, read blocks for the first one, and write blocks until the edit completes.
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
import java.util.Date

object DatePreference {

    fun flow(): Flow<Date> {
        return PreferenceFlow(dataStore().data)
    }

    fun read(): Date {
        return runBlocking {
            flow().first()
        }
    }

    fun write(value: Date): Preferences {
        return runBlocking {
            // Only the milliseconds are stored, so writing a Date with time 1500 later reads back
            // as Date(1500).
            dataStore().edit { it[PreferenceKeys.dateMillis] = value.time }
        }
    }

    private class PreferenceFlow(
        private val upstream: Flow<Preferences>,
    ) : Flow<Date> {
        override suspend fun collect(collector: FlowCollector<Date>) {
            upstream.collect { prefs ->
                val value = prefs[PreferenceKeys.dateMillis] ?: 0L
                collector.emit(Date(value))
            }
        }
    }

}
