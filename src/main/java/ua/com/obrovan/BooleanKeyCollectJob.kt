/*
 * Returns the enabled setting's first emitted value, then stops collecting that flow.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.first

class BooleanKeyCollectJob {
    suspend fun run() = ComposeSettings.EnabledSetting.instance.flow().first()
}
