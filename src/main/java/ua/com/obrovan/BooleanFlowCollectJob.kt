package ua.com.obrovan

import prefs.AppPreferences
import kotlinx.coroutines.flow.first

class BooleanFlowCollectJob {
    /**
     * Reads DataStore directly, not through AppSettings, and uses only the first snapshot.
     */
    suspend fun run() = BooleanFlow(AppPreferences.dataStore().data).first()
}
