/*
 * Returns the origin setting's first emitted sort type, then stops collecting that flow.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.first

class SortTypeCollectJob {
    suspend fun run() = ComposeSettings.OriginSetting.instance.flow().first()
}
