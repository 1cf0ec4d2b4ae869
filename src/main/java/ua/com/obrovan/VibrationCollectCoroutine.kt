/*
 * Collects VibrationSetting's flow, ignoring each value it emits, until it completes.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.collect

suspend fun VibrationCollectCoroutine() {
  ComposeSettings.VibrationSetting.instance.flow().collect()
}
