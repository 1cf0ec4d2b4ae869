package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import prefs.Prefs

/** The app's one DataStore, which MainApp sets on Prefs at start. */
fun dataStore(): DataStore<Preferences> = Prefs.loadedValue
