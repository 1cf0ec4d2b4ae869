/*
 * Reads the flag setting's current value once by taking its first emission.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.first

class FlagSetting {

    internal class CollectSourceLambda {
        suspend fun invokeWith() = ComposeSettings.FlagSetting.instance.flow().first()
    }
}
