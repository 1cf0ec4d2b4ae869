/*
 * Holds the typed DataStore preference keys. A key is found in storage by its name string, and its
 * value type is fixed by the factory that made it. Renaming a string therefore loses the value
 * already stored under the old name. Reading a stored name with a key of another type does not
 * match it.
 */
package keys

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The DataStore keys of the settings (ua.com.obrovan.ComposeSettings) and the quota preferences. */
object PreferenceKeys {
    val vibration = booleanPreferencesKey("vibration")
    val choice = intPreferencesKey("choice")
    val colorType = intPreferencesKey("colorType")
    val debugMode = intPreferencesKey("debugMode")
    val debugEnabled = booleanPreferencesKey("debugEnabled")
    val enabled = booleanPreferencesKey("enabled")
    val toggle = booleanPreferencesKey("toggle")
    val flag = booleanPreferencesKey("flag")
    val openCount = intPreferencesKey("openCount")
    val level = intPreferencesKey("level")
    /**
     * Holds a string value, not a long.
     */
    val longValue = stringPreferencesKey("longValue")
    val model = intPreferencesKey("model")
    val origin = intPreferencesKey("origin")
    val policy = intPreferencesKey("policy")
    val source = intPreferencesKey("source")
    val variant = intPreferencesKey("variant")
    val style = intPreferencesKey("style")
    val aiUrl = stringPreferencesKey("aiUrl")
    val palletNumber = intPreferencesKey("palletNumber")
    val updateVersion = stringPreferencesKey("updateVersion")
    /**
     * The only long-typed key.
     */
    val dateMillis = longPreferencesKey("dateMillis")
    /**
     * The two names differ, so these two int keys are stored separately.
     */
    val int = intPreferencesKey("int")
    val zeroInt = intPreferencesKey("zeroInt")
}
