/*
 * Feeds DataStore data through UpdateVersionFlow, discarding every emitted version string.
 */
package ua.com.obrovan

import app.prefs.dataStore
import kotlinx.coroutines.flow.collect

suspend fun UpdateVersionCollectCoroutine() {
  val source = dataStore().data
  UpdateVersionFlow(source).collect()
}
