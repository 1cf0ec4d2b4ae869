/*
 * Maps each Preferences snapshot to the stored enabled flag and forwards it downstream, so an
 * unset key reads as false.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import keys.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class BooleanKeyEmitter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val b = value[PreferenceKeys.enabled]
        downstream.emit(b ?: false)
    }
}
