/*
 * Cold Boolean flow over Preferences: every collect starts its own upstream collection and
 * converts each snapshot through BooleanKeyEmitter.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanKeyFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanKeyEmitter(collector))
    }
}
