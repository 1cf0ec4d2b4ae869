package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import keys.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowEmitter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // True whenever debugMode is present at all, whatever value it holds.
        downstream.emit(value.contains(PreferenceKeys.debugMode))
    }
}
