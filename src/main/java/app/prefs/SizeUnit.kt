package app.prefs

/** The unit that formatBytes picks for a size: none, thousands, millions, billions or trillions. */
enum class SizeUnit { NONE, K, M, y, T }
