package prefs

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.billing.BillingManager
import app.prefs.HapticType
import app.prefs.performHaptic

enum class FeedbackType { BUTTON }

/**
 * The app's preference stores, set once by MainApp: the legacy "compose" SharedPreferences, read
 * where the DataStore has no value yet, and the DataStore (app.prefs.dataStore()).
 */
object Prefs {

    private lateinit var preferences: SharedPreferences

    @JvmStatic
    lateinit var loadedValue: DataStore<Preferences>

    @JvmStatic
    lateinit var billingManager: BillingManager

    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    @JvmStatic
    fun sharedPreferences(): SharedPreferences = preferences

    /** Creates the app's one DataStore, in the file "settings.preferences_pb". */
    @JvmStatic
    fun loadFromContext(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    @JvmStatic
    fun performFeedback(view: View, type: FeedbackType) = when (type) {
        FeedbackType.BUTTON -> view.performHaptic(HapticType.BUTTON)
    }
}
