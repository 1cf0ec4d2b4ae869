package ua.com.obrovan

import prefs.PreferenceDataStore
import kotlinx.coroutines.flow.collect

/**
 * Emits nothing outward; suspends while collecting the DataStore data flow.
 */
suspend fun UpdateVersionCollectCoroutine() {
  val source = PreferenceDataStore.get().data
  UpdateVersionFlow(source).collect()
}
