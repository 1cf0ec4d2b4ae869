package ua.com.obrovan

import keys.PreferenceKeys
import format.ColorFormat
import scheme.PaletteScheme
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import prefs.Prefs
import app.prefs.getPreferenceValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import android.graphics.Color
import android.net.Uri
import app.color.codec.fromArgb
import app.sort.SortItem
import app.sort.SortOrder
import color.Color2
import colornames.ColorNameMode
import java.util.Date
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import language.Language
import model.ColorType
import model.ThemeMode
import app.prefs.dataStore
import app.prefs.startOfDay
import app.prefs2.DatePreference
import app.prefs2.ZeroIntPreference
import screens.Screen
import theme.PrimaryColor
import theme.SecondaryColor
import theme.ThemeColors

/**
 * The app's settings, each a [Setting] over the one DataStore. Settings that the older "compose"
 * SharedPreferences held read them there while the DataStore has no value (through the fragments
 * beside this file, which hold the legacy keys and defaults).
 */
object ComposeSettings {

    object ChoiceSetting : Setting<ColorFormat>(ColorFormat.HEX) {

        private class ColorTypeFlow(private val upstream: Flow<Preferences>) : Flow<ColorFormat> {
            override suspend fun collect(collector: FlowCollector<ColorFormat>) {
                upstream.collect(ColorTypeCollector(collector))
            }
        }

        private class ColorTypeCollector(
            private val collector: FlowCollector<ColorFormat>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val stored = value[PreferenceKeys.choice]
                // Shared preferences are only read when the data store has no value
                val raw = stored ?: Prefs.sharedPreferences().getPreferenceValue("KEY_COLOR_TYPE", ColorFormat.HEX.value)
                // The HEX value is used only when neither store has a color type.
                collector.emit(ColorFormat.fromValue(raw))
            }
        }

        override fun read(): Flow<ColorFormat> = ColorTypeFlow(dataStore().data)

        override suspend fun write(value: ColorFormat) {
            // After this edit, the data store emits new preferences, so collectors of flow()
            // receive the new value.
            dataStore().edit { it[PreferenceKeys.choice] = value.value }
        }
    }

    object LevelSetting : Setting<PaletteScheme>(PaletteScheme.entries.first()) {

        private class SchemeFlow(private val upstream: Flow<Preferences>) : Flow<PaletteScheme> {
            override suspend fun collect(collector: FlowCollector<PaletteScheme>) {
                upstream.collect(SchemeCollector(collector))
            }
        }

        private class SchemeCollector(
            private val collector: FlowCollector<PaletteScheme>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Unlike the color type, the scheme has no shared-preferences fallback. A missing
                // key maps to the first scheme.
                collector.emit(PaletteScheme.fromValue(value[PreferenceKeys.level]))
            }
        }

        override fun read(): Flow<PaletteScheme> = SchemeFlow(dataStore().data)

        override suspend fun write(value: PaletteScheme) {
            dataStore().edit { it[PreferenceKeys.level] = value.value }
        }
    }

    class PalletNumberFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(PalletNumberCollector(collector))
        }
    }

    class PalletNumberCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val stored = value[PreferenceKeys.palletNumber]
            // Shared preferences are only read when the data store has no value
            val raw = stored ?: Prefs.sharedPreferences().getPreferenceValue("KEY_PALLET_NUMBER", 1)
            // When neither store holds a number, counting starts at 1.
            collector.emit(raw)
        }
    }

    /**
     * Returns the number stored before this call. With writeNumber true it then stores that number
     * plus one, so the next call gets the following number. Example: stored 3 gives "…_3" and
     * leaves 4.
     */
    suspend fun palletName(context: Context, writeNumber: Boolean): String {
        // When neither store holds a number, this reads 1.
        val palletNumber = PalletNumberFlow(dataStore().data).first()

        if (writeNumber) {
            dataStore().edit {
                it[PreferenceKeys.palletNumber] = palletNumber + 1
            }
        }

        // The label always uses the number read before the edit, not the incremented one.
        return "${context.getString(R.string.en_pallet_number)}_$palletNumber"
    }

    /**
     * Kept only in memory and never written to the data store.
     */
    var cachedUri: Uri? = null

    /**
     * The daily reset of the generation counter; MainApp calls it at start, once Prefs is set.
     */
    @JvmStatic
    fun resetDailyCount() {
        val savedDate = DatePreference.read()
        // Both sides are cut to the start of the day, so any time on the same calendar day counts
        // as equal and leaves the counter alone.
        val today = Date().startOfDay()

        // A new day resets the stored counter
        if (savedDate.startOfDay() != today) {
            ZeroIntPreference.write(0)
        }
    }

    object VibrationSetting : Setting<Boolean>(true) {
        override fun read(): Flow<Boolean> = VibrationFlow(dataStore().data)

        override suspend fun write(value: Boolean) {
            DispatchedVibrationWriter(value)
        }
    }

    /**
     * Depends on debugEnabled only, not on the stored screen.
     */
    fun isNotDebug(): Boolean = !DebugSetting.isEnabled()

    /** The colour picker's editor mode. */
    object ColorTypeSetting : Setting<ColorType>(ColorType.HSV) {
        override fun read(): Flow<ColorType> = dataStore().data.map { ColorType.fromValue(it[PreferenceKeys.colorType]) }

        override suspend fun write(value: ColorType) {
            dataStore().edit { it[PreferenceKeys.colorType] = value.value }
        }
    }

    /** The screen the app starts on. */
    object DebugSetting : Setting<Screen>(Screen.PALLETS) {
        override fun read(): Flow<Screen> = StartScreenFlow(dataStore().data)

        /**
         * Reads debugEnabled, a key separate from debugMode, so DebugSetting.setValue never
         * changes this result.
         */
        fun isEnabled(): Boolean = runBlocking {
            dataStore().data.first()[PreferenceKeys.debugEnabled] ?: false
        }

        override suspend fun write(value: Screen) {
            DispatchedSettingsWriter(value)
        }
    }

    /** The lifetime purchase. */
    object EnabledSetting : Setting<Boolean>(false) {
        override fun read(): Flow<Boolean> = BooleanKeyFlow(dataStore().data)

        override suspend fun write(value: Boolean) {
            BooleanKeyWriteJob(value).run()
        }
    }

    /** The premium flag: any purchase or subscription in force. */
    object ToggleSetting : Setting<Boolean>(false) {
        override fun read(): Flow<Boolean> = dataStore().data.map { it[PreferenceKeys.toggle] ?: false }

        override suspend fun write(value: Boolean) {
            SettingWriteJob(value).run()
        }
    }

    object FlagSetting : Setting<Boolean>(true) {
        override fun read(): Flow<Boolean> = BooleanSetting.BooleanFlow(dataStore().data)

        override suspend fun write(value: Boolean) {
            dataStore().edit { it[PreferenceKeys.flag] = value }
        }
    }

    /** How many times the app was opened. */
    object IntSetting : Setting<Int>(1) {
        override fun read(): Flow<Int> = OpenAppCountSetting.OpenAppCountFlow(dataStore().data)

        override suspend fun write(value: Int) {
            OpenAppCountSetting.SaveOpenAppCountAction(value).invokeWith()
        }
    }

    object LongSetting : Setting<ULong>(0UL) {
        // Stored as an unsigned decimal string; unreadable values count as zero
        override fun read(): Flow<ULong> = dataStore().data.map {
            (it[PreferenceKeys.longValue] ?: "0").toULongOrNull() ?: 0UL
        }

        override suspend fun write(value: ULong) {
            // Kept as text because values above Long.MAX_VALUE, such as 18446744073709551615, do
            // not fit a signed long key.
            dataStore().edit { it[PreferenceKeys.longValue] = value.toString() }
        }
    }

    /** The last picked colour. */
    object ModelSetting : Setting<Color2>(fromArgb(Color.parseColor("#2EAAB4"))) {
        override fun read(): Flow<Color2> = ua.com.obrovan.ModelSetting.ColorFlow(dataStore().data)

        override suspend fun write(value: Color2) {
            ua.com.obrovan.ModelSetting.SaveColorAction(value).invokeWith()
        }
    }

    /** What the palette's colours are sorted by. */
    object OriginSetting : Setting<SortItem>(SortItem.ORDER) {
        override fun read(): Flow<SortItem> = SortTypeFlow(dataStore().data)

        override suspend fun write(value: SortItem) {
            dataStore().edit { it[PreferenceKeys.origin] = value.value }
        }
    }

    /** The app theme. */
    object PolicySetting : Setting<ThemeMode>(ThemeMode.SYSTEM) {

        override fun read(): Flow<ThemeMode> = ThemeModeFlow(dataStore().data)

        override suspend fun write(value: ThemeMode) {
            DispatchedThemeModeWriter(value)
        }
    }

    /** The palette's sort direction. */
    object SourceSetting : Setting<SortOrder>(SortOrder.DESC) {

        override fun read(): Flow<SortOrder> = SortOrderFlow(dataStore().data)

        override suspend fun write(value: SortOrder) {
            dataStore().edit { it[PreferenceKeys.source] = value.value }
        }
    }

    /** Where colour names come from. */
    object EnumSetting : Setting<ColorNameMode>(ColorNameMode.STANDARD) {
        override fun read(): Flow<ColorNameMode> =
            dataStore().data.map { ColorNameMode.fromValue(it[PreferenceKeys.variant]) }

        override suspend fun write(value: ColorNameMode) {
            dataStore().edit { it[PreferenceKeys.variant] = value.value }
        }
    }

    /** The language colour names are made in. */
    object StyleSetting : Setting<Language>(Language.English) {

        override fun read(): Flow<Language> = ua.com.obrovan.StyleSetting.LanguageFlow(dataStore().data)

        override suspend fun write(value: Language) {
            ua.com.obrovan.StyleSetting.SaveLanguageAction(value).invokeWith()
        }
    }

    /** The base URL of the AI naming service's API: OpenAI's, or a stand-in on this machine. */
    object AiUrlSetting : Setting<String>("https://api.openai.com/v1") {
        override fun read(): Flow<String> = dataStore().data.map { it[PreferenceKeys.aiUrl] ?: defaultValue }

        override suspend fun write(value: String) {
            dataStore().edit { it[PreferenceKeys.aiUrl] = value }
        }
    }

    object UpdateVersionSetting : Setting<String>("") {
        override fun read(): Flow<String> = UpdateVersionFlow(dataStore().data)

        override suspend fun write(value: String) {
            DispatchedUpdateVersionWriter(value)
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
