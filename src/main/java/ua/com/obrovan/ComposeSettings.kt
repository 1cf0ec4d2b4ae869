package ua.com.obrovan

import keys.PrefKeys
import model.ColorType
import model.Scheme
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import prefs.AppPrefs
import prefs.getPreferenceValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ComposeSettings {

    object ChoiceSetting {

        private class ColorTypeFlow(private val upstream: Flow<Preferences>) : Flow<ColorType> {
            override suspend fun collect(collector: FlowCollector<ColorType>) {
                upstream.collect(ColorTypeCollector(collector))
            }
        }

        private class ColorTypeCollector(
            private val collector: FlowCollector<ColorType>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                val stored = value[PrefKeys.colorTypeKey()]
                // Shared preferences are only read when the data store has no value
                val raw = stored ?: getPreferenceValue(AppPrefs.sharedPreferences(), "KEY_COLOR_TYPE", ColorType.HEX.value)
                // The HEX value is used only when neither store has a color type.
                collector.emit(ColorType.fromInt(raw))
            }
        }

        fun flow(): Flow<ColorType> = ColorTypeFlow(AppPrefs.dataStore().data)

        /**
         * first() returns the current snapshot and then stops collecting.
         */
        suspend fun getValue(): ColorType = flow().first()

        private suspend fun runWith(colorType: ColorType) {
            // After this edit, the data store emits new preferences, so collectors of flow()
            // receive the new value.
            AppPrefs.dataStore().edit { it[PrefKeys.colorTypeKey()] = colorType.value }
        }
    }

    object LevelSetting {

        private class SchemeFlow(private val upstream: Flow<Preferences>) : Flow<Scheme> {
            override suspend fun collect(collector: FlowCollector<Scheme>) {
                upstream.collect(SchemeCollector(collector))
            }
        }

        private class SchemeCollector(
            private val collector: FlowCollector<Scheme>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Unlike the color type, the scheme has no shared-preferences fallback. A missing
                // key maps to SCHEME_0.
                val scheme = value[PrefKeys.schemeKey()] ?: Scheme.SCHEME_0.value
                collector.emit(Scheme.fromInt(scheme))
            }
        }

        fun flow(): Flow<Scheme> = SchemeFlow(AppPrefs.dataStore().data)

        suspend fun getValue(): Scheme = flow().first()

        private suspend fun runWith(scheme: Scheme) {
            AppPrefs.dataStore().edit { it[PrefKeys.schemeKey()] = scheme.value }
        }
    }

    object BooleanSetting {

        private class BooleanFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                upstream.collect(BooleanCollector(collector))
            }
        }

        private class BooleanCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key reads as false.
                collector.emit(value[PrefKeys.booleanKey()] ?: false)
            }
        }

        private suspend fun runWith(flag: Boolean) {
            AppPrefs.dataStore().edit { it[PrefKeys.booleanKey()] = flag }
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
            val stored = value[PrefKeys.palletNumberKey()]
            // Shared preferences are only read when the data store has no value
            val raw = stored ?: getPreferenceValue(AppPrefs.sharedPreferences(), "KEY_PALLET_NUMBER", 1)
            // When neither store holds a number, counting starts at 1.
            collector.emit(raw)
        }
    }

    /**
     * Returns the number stored before this call. With writeNumber true it then stores that number
     * plus one, so the next call gets the following number. Example: stored 3 gives "…_3" and
     * leaves 4.
     */
    suspend fun runWith(context: Context, writeNumber: Boolean): String {
        // When neither store holds a number, this reads 1.
        val palletNumber = PalletNumberFlow(AppPrefs.dataStore().data).first()

        if (writeNumber) {
            AppPrefs.dataStore().edit {
                it[PrefKeys.palletNumberKey()] = palletNumber + 1
            }
        }

        // The label always uses the number read before the edit, not the incremented one.
        return "${context.getString(R.string.en_pallet_number)}_$palletNumber"
    }
}
