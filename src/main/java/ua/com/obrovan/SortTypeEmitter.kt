/*
 * Turns each Preferences snapshot into a SortItem, imported here as SortType, via fromValue and
 * sends it downstream.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import app.prefs.getPreferenceValue
import keys.PreferenceKeys
import prefs.Prefs
import app.sort.SortItem as SortType
import kotlinx.coroutines.flow.FlowCollector

class SortTypeEmitter(private val downstream: FlowCollector<SortType>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When origin is unset, reads KEY_SORT_TYPE from SharedPreferences with ORDER's value as
        // fallback, again on each such snapshot.
        val typeValue = value[PreferenceKeys.origin] ?: Prefs.sharedPreferences().getPreferenceValue(
                "KEY_SORT_TYPE",
                SortType.ORDER.value
            )
        downstream.emit(SortType.fromValue(typeValue))
    }
}
