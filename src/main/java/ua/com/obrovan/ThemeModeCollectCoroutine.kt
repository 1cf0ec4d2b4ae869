/*
 * Drains PolicySetting's flow, ignoring every emitted value, until collection ends.
 */
package ua.com.obrovan

import kotlinx.coroutines.flow.collect

suspend fun ThemeModeCollectCoroutine() {
  ComposeSettings.PolicySetting.instance.flow().collect()
}
