/*
 * Returns the toggle setting's first emitted value, then stops collecting that flow.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.first

class CollectFlowJob {
    suspend fun run() = ComposeSettings.ToggleSetting.instance.flow().first()
}
