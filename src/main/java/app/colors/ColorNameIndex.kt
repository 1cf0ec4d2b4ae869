/*
 * Builds a name index from a JSON object of name-to-hex entries at construction, then answers
 * batch lookups on a background dispatcher. Each entry is stored in a map keyed by exact RGB and
 * in a 3-dimensional tree keyed by red, green and blue. A query tries the map first and otherwise
 * takes the tree's nearest entry. Loading runs once in init, so both structures are filled before
 * any lookup.
 */
package app.colors

import android.content.Context
import android.content.res.Resources
import app.color.codec.parseHex
import app.color.codec.toRgb
import color.IntRgb
import color.cache.NameIndex
import color.index.ColorTreeIndex
import colornames.ColorNameMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException

/**
 * [NameIndex] that resolves color names using a JSON asset file.
 * The active color dataset is selected via a string resource ([ColorNameMode.stringResId]).
 * Uses a [ColorTreeIndex] for nearest-neighbor lookup when no exact match exists.
 */
class ColorNameIndex(context: Context, private val mode: ColorNameMode) : NameIndex {

    /**
     * When two names share one hex value, the later key overwrites the earlier one here, while the
     * tree receives both.
     */
    private val colorMap = mutableMapOf<IntRgb, String>()
    private val kdTree = ColorTreeIndex<String>(dimensions = 3)

    init {
        loadColors(context)
    }

    private fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    private fun loadColors(context: Context) {
        // If the resource is missing, loading stops and the index stays empty.
        val path = try {
            context.getString(mode.stringResId())
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            return
        }

        // Falls back to the default asset when the configured one cannot be read
        val content = try {
            readAsset(context, path)
        } catch (e: Exception) {
            try {
                readAsset(context, "colors.json")
            } catch (e2: IOException) {
                e2.printStackTrace()
                return
            }
        }

        // If any value fails to parse, the !! throws and the catch below ends loading, keeping
        // only the entries added before it.
        try {
            val jsonObject = JSONObject(content)
            for (key in jsonObject.keys()) {
                val rgb = parseHex(jsonObject[key].toString())!!.toRgb()
                colorMap[rgb] = key
                kdTree.add(doubleArrayOf(rgb.red.toDouble(), rgb.green.toDouble(), rgb.blue.toDouble()), key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val batchQuota: ULong = ULong.MAX_VALUE
    override val batchDelayMillis: Long = 0L

    override suspend fun resolveNames(
        colors: Set<String>,
    ): Result<Map<String, String>?> {
        return withContext(Dispatchers.Default) {
            val result = mutableMapOf<String, String>()

            for (color in colors) {
                val rgb = parseHex(color)!!.toRgb()
                val exactMatch = colorMap[rgb]
                if (exactMatch != null) {
                    result[color] = exactMatch
                } else {
                    // The query point uses the same red, green, blue order as the points added
                    // during loading, so distances compare like components.
                    val nearest = kdTree.nearest(doubleArrayOf(rgb.red.toDouble(), rgb.green.toDouble(), rgb.blue.toDouble()))
                    result[color] = nearest as String
                }
            }

            Result.success(result)
        }
    }
}
