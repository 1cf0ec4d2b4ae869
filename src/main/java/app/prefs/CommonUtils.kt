/*
 * Holds small helpers for sizes, numbers, file names, dates, a debounced callback and finding the
 * enclosing Activity. formatBytes chooses a unit and passes the scaled value to formatFloat.
 * formatFloat truncates through roundToDecimals, then prints with the default locale.
 */
package app.prefs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import color.Color2
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

fun Color2.toComposeColor() = Color(argb())

/**
 * @return the formatted size and the measure unit
 */
fun Float.formatBytes(decimals: Int): Pair<String, SizeUnit> {
    // The unit is chosen on the absolute value with 1000-based steps, while the sign is kept. For
    // example, 1500F with 1 decimal becomes 1.5 and K.
    val n = abs(this)
    return when {
        n >= 1E12F -> (this / 1_000_000_000_000L).formatFloat(decimals) to SizeUnit.T
        n >= 1E09F -> (this / 1_000_000_000).formatFloat(decimals) to SizeUnit.y
        n >= 1E06F -> (this / 1_000_000).formatFloat(decimals) to SizeUnit.M
        n >= 1000.0F -> (this / 1_000).formatFloat(decimals) to SizeUnit.K
        else -> this.formatFloat(decimals) to SizeUnit.NONE
    }
}

@Throws(IOException::class)
fun String.sanitizeFileName(): String {
    val forbiddenCharacters = listOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')
    return this.filterNot { forbiddenCharacters.contains(it) }
}

fun Date.startOfDay(): Date {
    // Uses the default time zone and locale, so midnight is local midnight.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.time
}

fun debounceSink(
    isFirst: Boolean,
    debounce: Long,
    coroutineScope: CoroutineScope,
    destinationFunction: (Any?) -> Unit
): (Any?) -> Unit {
    // Calls while a job is pending only replace lastValue, so the job delivers the latest one.
    // With debounce 300 and isFirst false, a value sent at 0 ms and another at 100 ms give one
    // delivery of the second value at about 300 ms.
    var isFirst = isFirst
    var lastValue: Any? = null
    var job: Job? = null

    return {
        lastValue = it
        // Only start a new delivery when no previous one is still pending; pending ones pick up the latest value
        if (job == null || job!!.isCompleted) {
            job = coroutineScope.launch {
                if (!isFirst) {
                    delay(debounce)
                } else {
                    isFirst = false
                }
                destinationFunction(lastValue)
            }
        }
    }
}

/**
 * Truncates toward zero rather than rounding and returns a Double. For example, 1.29F with 1
 * decimal gives about 12.9, then 12, then 1.2.
 */
fun Float.roundToDecimals(decimals: Int) = (Math.pow(10.0, decimals.toDouble()).let { f ->
    (this * f).toLong() / f
})

fun Float.formatFloat(decimals: Int, correctNumber: (Double) -> Unit = {  }): String {
    if (this.isNaN()) return "-"
    // correctNumber only observes the rounded value, because apply returns it unchanged.
    return "%.${decimals}f".format(locale = Locale.getDefault(), roundToDecimals(decimals).apply(correctNumber))
}

/** The activity [context] belongs to, looking through the wrappers around it. */
fun findActivity(context: Context): Activity {
    var current = context
    while (current !is Activity) current = (current as ContextWrapper).baseContext
    return current
}
