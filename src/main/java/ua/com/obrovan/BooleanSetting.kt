/*
 * Maps each preferences snapshot to a boolean flow of the flag value. Collecting it collects the
 * upstream preferences flow.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import keys.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanSetting {

    internal class BooleanFlow(
        private val upstream: Flow<Preferences>
    ): Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Emits on each preferences update, not only when flag changes.
            upstream.collect { preferences ->
                val result: Boolean = preferences[PreferenceKeys.flag] ?: true
                collector.emit(result)
            }
        }
    }
}
