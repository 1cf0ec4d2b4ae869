/*
 * Cold SortOrder flow over Preferences: each collect opens a fresh upstream collection and
 * converts every snapshot through SortOrderEmitter.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import app.sort.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortOrderFlow(private val upstream: Flow<Preferences>) : Flow<SortOrder> {
    override suspend fun collect(collector: FlowCollector<SortOrder>) {
        upstream.collect(SortOrderEmitter(collector))
    }
}
