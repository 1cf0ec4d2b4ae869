/*
 * Cold SortType flow over Preferences: each collect opens a fresh upstream collection and converts
 * every snapshot through SortTypeEmitter.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import app.sort.SortItem as SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortTypeFlow(private val upstream: Flow<Preferences>) : Flow<SortType> {
    override suspend fun collect(collector: FlowCollector<SortType>) {
        upstream.collect(SortTypeEmitter(collector))
    }
}
