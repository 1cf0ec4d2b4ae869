/*
 * Cold start-screen flow over Preferences: each collect opens a fresh upstream collection and
 * converts every snapshot through StartScreenEmitter.
 */
package ua.com.obrovan

import androidx.datastore.preferences.core.Preferences
import screens.Screen as StartScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartScreenFlow(private val upstream: Flow<Preferences>) : Flow<StartScreen> {
    override suspend fun collect(collector: FlowCollector<StartScreen>) {
        upstream.collect(StartScreenEmitter(collector))
    }
}
