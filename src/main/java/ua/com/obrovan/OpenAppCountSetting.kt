package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import prefs.AppDataStore
import prefs.getPreferenceValue
import keys.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class OpenAppCountSetting {

    internal class SaveOpenAppCountAction(
        private val count: Int,
    ) {
        suspend fun invokeWith() = AppDataStore.dataStore.edit { preferences ->
            preferences[PreferenceKeys.OPEN_APP_COUNT] = count
        }
    }

    internal class LoadOpenAppCountAction {
        /**
         * Reads the current count once and stops collecting.
         */
        suspend operator fun invoke() = AppDataStore.dataStore.data.let(::OpenAppCountFlow).first()
    }

    internal class OpenAppCountFlow(
        private val upstream: Flow<Preferences>
    ): Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect { preferences ->
                val count: Int = preferences[PreferenceKeys.OPEN_APP_COUNT] ?: getPreferenceValue(AppDataStore.sharedPreferences(), "KEY_OPEN_APP_COUNT", 1)
                collector.emit(count)
            }
        }
    }
}
