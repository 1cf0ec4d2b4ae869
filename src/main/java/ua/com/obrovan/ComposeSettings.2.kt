package ua.com.obrovan

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import color.Color2
import keys.PreferenceKeys
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import options.Choice
import options.DebugMode
import options.Level
import options.Origin
import options.Policy
import options.Source
import options.Style
import options.Variant
import prefs.dataStore
import prefs.startOfDay
import app.prefs2.DatePreference
import app.prefs2.ZeroIntPreference
import theme.PrimaryColor
import theme.SecondaryColor
import theme.ThemeColors

object ComposeSettings {

    /**
     * Kept only in memory and never written to the data store.
     */
    var cachedUri: Uri? = null

    /**
     * Blocks the calling thread. With useCache false the stored text is ignored and the first
     * configured locale's language is always returned.
     */
    fun resolveString(context: Context, useCache: Boolean = true): String = runBlocking {
        val saved = if (useCache) dataStore().data.first()[PreferenceKeys.text] else null
        saved ?: context.resources.configuration.locales[0].language
    }

    /**
     * Runs once, on first access to ComposeSettings itself. Nested setting objects are separate
     * classes, so using only them does not trigger this reset.
     */
    init {
        val savedDate = DatePreference.read()
        // Both sides are cut to the start of the day, so any time on the same calendar day counts
        // as equal and leaves the counter alone.
        val today = Date().startOfDay()

        // A new day resets the stored counter
        if (savedDate.startOfDay() != today) {
            ZeroIntPreference.write(0)
        }
    }

    object VibrationSetting {
        fun flow(): Flow<Boolean> = dataStore().data.map { it[PreferenceKeys.vibration] ?: false }

        /**
         * Blocks the calling thread until the data store emits its current snapshot.
         */
        fun getValue(): Boolean = runBlocking { flow().first() }

        /**
         * Returns the preferences as they are after the edit has been written.
         */
        fun setValue(value: Boolean): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.vibration] = value }
        }
    }

    /**
     * Depends on debugEnabled only, not on the stored DebugMode.
     */
    fun isNotDebug(): Boolean = !DebugSetting.isEnabled()

    object ChoiceSetting {
        fun flow(): Flow<Choice> = dataStore().data.map { Choice.fromValue(it[PreferenceKeys.choice]) }

        fun getValue(): Choice = runBlocking { flow().first() }

        fun setValue(value: Choice): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.choice] = value.value }
        }
    }

    object DebugSetting {
        fun flow(): Flow<DebugMode> = dataStore().data.map { DebugMode.fromValue(it[PreferenceKeys.debugMode]) }

        fun getValue(): DebugMode = runBlocking { flow().first() }

        /**
         * Reads debugEnabled, a key separate from debugMode, so DebugSetting.setValue never
         * changes this result.
         */
        fun isEnabled(): Boolean = runBlocking {
            dataStore().data.first()[PreferenceKeys.debugEnabled] ?: false
        }

        fun setValue(value: DebugMode): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.debugMode] = value.value }
        }
    }

    object EnabledSetting {
        fun flow(): Flow<Boolean> = dataStore().data.map { it[PreferenceKeys.enabled] ?: false }

        fun getValue(): Boolean = runBlocking { flow().first() }

        fun setValue(value: Boolean): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.enabled] = value }
        }
    }

    object FlagSetting {
        fun flow(): Flow<Boolean> = dataStore().data.map { it[PreferenceKeys.flag] ?: false }

        fun getValue(): Boolean = runBlocking { flow().first() }

        fun setValue(value: Boolean): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.flag] = value }
        }
    }

    object IntSetting {
        /**
         * Returns 0 when openCount was never written.
         */
        fun getValue(): Int = runBlocking { dataStore().data.first()[PreferenceKeys.openCount] ?: 0 }

        fun setValue(value: Int): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.openCount] = value }
        }
    }

    object LevelSetting {
        fun flow(): Flow<Level> = dataStore().data.map { Level.fromValue(it[PreferenceKeys.level]) }

        fun getValue(): Level = runBlocking { flow().first() }

        fun setValue(value: Level): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.level] = value.value }
        }
    }

    object LongSetting {
        // Stored as an unsigned decimal string; unreadable values count as zero
        fun flow(): Flow<ULong> = dataStore().data.map {
            (it[PreferenceKeys.longValue] ?: "0").toULongOrNull() ?: 0UL
        }

        fun getValue(): ULong = runBlocking { flow().first() }

        fun setValue(value: ULong): Preferences = runBlocking {
            // Kept as text because values above Long.MAX_VALUE, such as 18446744073709551615, do
            // not fit a signed long key.
            dataStore().edit { it[PreferenceKeys.longValue] = value.toString() }
        }
    }

    object ModelSetting {
        fun flow(): Flow<Color2> = dataStore().data.map { Color2.fromValue(it[PreferenceKeys.model]) }

        fun getValue(): Color2 = runBlocking { flow().first() }

        fun setValue(value: Color2): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.model] = value.value }
        }
    }

    object NotifySetting {

        fun flow(): Flow<Boolean> = dataStore().data.map { it[PreferenceKeys.notify] ?: false }

        fun getValue(): Boolean = runBlocking { flow().first() }

        fun setValue(value: Boolean): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.notify] = value }
        }
    }

    /**
     * Read-only here; no setter writes the origin key.
     */
    object OriginSetting {
        fun flow(): Flow<Origin> = dataStore().data.map { Origin.fromValue(it[PreferenceKeys.origin]) }

        fun getValue(): Origin = runBlocking { flow().first() }
    }

    object PolicySetting {

        fun flow(): Flow<Policy> = dataStore().data.map { Policy.fromValue(it[PreferenceKeys.policy]) }

        fun getValue(): Policy = runBlocking { flow().first() }

        fun setValue(value: Policy): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.policy] = value.value }
        }
    }

    object SourceSetting {

        fun flow(): Flow<Source> = dataStore().data.map { Source.fromValue(it[PreferenceKeys.source]) }

        fun getValue(): Source = runBlocking { flow().first() }

    }

    object StringSetting {

        /**
         * Returns null when nothing was ever stored. Shares the text key with resolveString, so a
         * value set here overrides the locale fallback there.
         */
        fun getValue(): String? = runBlocking { dataStore().data.first()[PreferenceKeys.text] }

        fun setValue(value: String): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.text] = value }
        }
    }

    object EnumSetting {
        /**
         * A missing key is replaced by STANDARD's value before fromValue, unlike the other
         * settings, which pass null through.
         */
        fun flow(): Flow<Variant> {
            val default = Variant.STANDARD
            return dataStore().data.map { Variant.fromValue(it[PreferenceKeys.variant] ?: default.value) }
        }

        fun getValue(): Variant = runBlocking { flow().first() }

        fun setValue(value: Variant): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.variant] = value.value }
        }
    }

    object StyleSetting {

        fun flow(): Flow<Style> = dataStore().data.map { Style.fromValue(it[PreferenceKeys.style]) }

        fun getValue(): Style = runBlocking { flow().first() }

        fun setValue(value: Style): Preferences = runBlocking {
            dataStore().edit { it[PreferenceKeys.style] = value.value }
        }
    }

    /**
     * Held only in memory and never written to the data store. Both getters return null until
     * setCache receives a non-null value.
     */
    object ClientHolder {

        private var cache: ThemeColors? = null

        fun setCache(value: ThemeColors?) {
            cache = value
        }

        fun getPrimary(): PrimaryColor? = cache?.primary

        fun getSecondary(): SecondaryColor? = cache?.secondary

    }
}
