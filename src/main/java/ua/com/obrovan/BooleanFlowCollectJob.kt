package ua.com.obrovan

import app.prefs.dataStore
import kotlinx.coroutines.flow.first

class BooleanFlowCollectJob {
    /**
     * Reads DataStore directly, not through ComposeSettings, and uses only the first snapshot.
     */
    suspend fun run() = BooleanFlow(dataStore().data).first()
}
