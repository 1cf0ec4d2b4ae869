/*
 * Turns each Preferences snapshot into a SortOrder via SortOrder.fromValue and sends it
 * downstream.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import app.prefs.getPreferenceValue
import keys.PreferenceKeys
import prefs.Prefs
import app.sort.SortOrder
import kotlinx.coroutines.flow.FlowCollector

class SortOrderEmitter(private val downstream: FlowCollector<SortOrder>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When source is unset, reads KEY_SORT_DIRECTION from SharedPreferences with DESC's value
        // as fallback, again on each such snapshot.
        val directionValue = value[PreferenceKeys.source] ?: Prefs.sharedPreferences().getPreferenceValue(
                "KEY_SORT_DIRECTION",
                SortOrder.DESC.value
            )
        downstream.emit(SortOrder.fromValue(directionValue))
    }
}
