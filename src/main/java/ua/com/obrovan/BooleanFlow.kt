/*
 * Adapts a stream of Preferences snapshots into a Boolean stream; each collection subscribes
 * upstream and maps every snapshot through BooleanFlowEmitter.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFlowEmitter(collector))
    }
}
