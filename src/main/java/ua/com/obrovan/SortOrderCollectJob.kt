/*
 * Returns the source setting's first emitted sort order, then stops collecting that flow.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.first

class SortOrderCollectJob {
    suspend fun run() = ComposeSettings.SourceSetting.instance.flow().first()
}
