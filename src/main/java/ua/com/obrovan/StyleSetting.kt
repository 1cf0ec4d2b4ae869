package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import prefs.AppDataStore
import keys.PreferenceKeys
import lang.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class StyleSetting {

    internal class SaveLanguageAction(
        private val language: Language,
    ) {
        /**
         * Stores language.index() rather than the Language itself; LanguageFlow turns it back with
         * Language.fromIndex.
         */
        suspend fun invokeWith() = AppDataStore.dataStore.edit { preferences ->
            preferences[PreferenceKeys.LANGUAGE] = language.index()
        }
    }

    internal class LanguageFlow(
        private val upstream: Flow<Preferences>,
    ): Flow<Language> {

        override suspend fun collect(collector: FlowCollector<Language>) {
            // Emits on every preferences update, including updates to unrelated keys.
            upstream.collect { preferences ->
                val index: Int = preferences[PreferenceKeys.LANGUAGE] ?: Language.English.index()
                val language: Language = Language.fromIndex(index)
                collector.emit(language)
            }
        }
    }

    internal class LoadLanguageAction {
        suspend operator fun invoke() = instance.flow().first()
    }
}
