package app.prefs

import android.content.SharedPreferences

/**
 * List and Set element types are not checked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.getPreferenceValue(
	key: String,
	defaultValue: T
): T = when (defaultValue) {
	is Boolean -> getBoolean(key, defaultValue)
	is Float -> getFloat(key, defaultValue)
	is Double -> Double.fromBits(getLong(key, defaultValue.toRawBits()))
	is Int -> getInt(key, defaultValue)
	is Long -> getLong(key, defaultValue)
	is String -> getString(key, defaultValue)
	is List<*> -> getStringList(key, defaultValue as List<String>)
	is Set<*> -> getStringSet(key, defaultValue as Set<String>)
	else -> defaultValue
} as T

// Reads a list stored as a single "|"-separated string; falls back to defaultValue when nothing is stored.
fun SharedPreferences.getStringList(key: String, defaultValue: List<String>): List<String> {
	val raw = getString(key, "")
	val newValue = if (raw.isNullOrEmpty()) {
		emptyList()
	} else {
		// "a||" splits to ["a", "", ""], trimmed to ["a"].
		raw.split("|")
	}

	// Trailing empty entries are dropped
	val filtered = newValue.dropLastWhile { it.isEmpty() }

	// An empty result falls back to defaultValue, so "||" returns defaultValue and an empty list
	// cannot be told apart from nothing stored.
	return filtered.ifEmpty { defaultValue }
}
