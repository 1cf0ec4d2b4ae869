/*
 * Stores a language choice in DataStore as its integer index and maps stored indexes back to
 * languages. The save action writes the index under the style key. The language flow converts each
 * preferences snapshot. The load action returns the first value of the shared style setting flow.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.dataStore
import keys.PreferenceKeys
import language.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class StyleSetting {

    internal class SaveLanguageAction(
        private val language: Language,
    ) {
        suspend fun invokeWith() = dataStore().edit { preferences ->
            preferences[PreferenceKeys.style] = language.index()
        }
    }

    internal class LanguageFlow(
        private val upstream: Flow<Preferences>,
    ): Flow<Language> {

        override suspend fun collect(collector: FlowCollector<Language>) {
            upstream.collect { preferences ->
                val index: Int = preferences[PreferenceKeys.style] ?: Language.English.index()
                val language: Language = Language.fromIndex(index)
                collector.emit(language)
            }
        }
    }

    internal class LoadLanguageAction {
        suspend operator fun invoke() = ComposeSettings.StyleSetting.instance.flow().first()
    }
}
