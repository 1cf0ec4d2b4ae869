package color.cache

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import app.color.codec.toHex
import app.colors.ColorNameIndex
import app.prefs.PrefsFiles
import color.Color2
import colornames.ColorNameMode
import colornames.ai.AiColorNameIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ua.com.obrovan.ComposeSettings
import java.util.Collections

/**
 * Process-wide cache of color names keyed by the hex string of a color, with lookups, fetches and
 * file I/O launched on one IO scope.
 */
object ColorNameCache {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()

    val cache = mutableStateMapOf<String, ColorName.Approximate>()
    val fallbackCache = mutableStateMapOf<String, ColorName>()
    private val colorQueue: MutableSet<String> = Collections.synchronizedSet<String>(mutableSetOf())
    private val loadingNames: MutableSet<String> = Collections.synchronizedSet<String>(mutableSetOf())
    private var batchCount: ULong = 0u
    private var fallbackName: String = "---"

    private var source: NameIndex? = null
    private var loading: Boolean = false

    /** Returns the job that loads the cache and sets the source; lookups queued meanwhile wait for it. */
    fun initialize(context: Context, fallback: String? = null, reset: Boolean = false): Job {
        fallbackName = fallback ?: fallbackName
        // Keeps enqueue from starting a fetch loop before the source exists. Colors queued
        // meanwhile are picked up by the empty enqueue at the end.
        loading = true

        return scope.launch {
            // Load cache entries
            if (reset) clear(context) else {
                val entries = loadFromDisk(context)
                mutex.withLock {
                    cache.clear()
                    cache.putAll(entries)
                }
            }

            // Initialize index
            val index = when (ComposeSettings.EnumSetting.instance.value) {
                ColorNameMode.AI -> {
                    // In AI mode the counter resumes from the value that persist stored, so expiry
                    // carries across restarts.
                    batchCount = ComposeSettings.LongSetting.instance.value
                    AiColorNameIndex(ComposeSettings.StyleSetting.instance.value)
                }
                else -> {
                    batchCount = 0u
                    ColorNameIndex(context, ComposeSettings.EnumSetting.instance.value)
                }
            }

            source = index

            loading = false

            // Resume fetching color names
            enqueue(emptyList())
        }
    }

    /** Empties both maps and the cache file. */
    fun clear(context: Context) {
        cache.clear()
        fallbackCache.clear()
        PrefsFiles.writeText(context, "system", "color_name_cache.json", Json.encodeToString(MapSerializer(String.serializer(), ColorName.Approximate.serializer()), cache.toMap()))
    }

    fun findName(color: Color2): ColorName? {
        val colorKey = color.toHex().toString()

        // Check search cache
        val name = cache[colorKey] ?: fallbackCache[colorKey] ?: ColorName.Fallback(fallbackName).takeIf { isExpired() }
        return name
    }

    fun hasAllColors(vararg colors: Color2): Boolean {
        return cache.keys.containsAll(colors.map { it.toHex().toString() })
    }

    fun isRateLimited(): Boolean {
        // False until a source is set.
        return (source?.batchDelayMillis ?: 0) > 0
    }

    fun loadFromDisk(context: Context): Map<String, ColorName.Approximate> {
        return PrefsFiles.readText(context, "system", "color_name_cache.json")?.let { Json.decodeFromString(MapSerializer(String.serializer(), ColorName.Approximate.serializer()), it) } ?: emptyMap()
    }

    fun persist(context: Context) {
        PrefsFiles.writeText(context, "system", "color_name_cache.json", Json.encodeToString(MapSerializer(String.serializer(), ColorName.Approximate.serializer()), cache.toMap()))

        if (ComposeSettings.EnumSetting.instance.value == ColorNameMode.AI) {
            ComposeSettings.LongSetting.instance.value = batchCount
        }
    }

    /**
     * Names count as expired once the batch counter reaches the source's batchQuota. Example:
     * batchQuota 3 and batchCount 0 means three successful batches, then expired. With no source
     * set, the limit is ULong.MAX_VALUE.
     */
    private fun isExpired() = batchCount >= (source?.batchQuota ?: ULong.MAX_VALUE)

    private fun startFetch(colorsToLoad: Set<String>) {
        // On failure the colors are only released from the loading set, so they can be requested again
        val provider = source ?: return

        scope.launch {
            try {
                val results = provider.resolveNames(colorsToLoad).getOrElse {
                    throw Exception("Search failed")
                }

                // A null result is stored as nothing. Each name is prefixed with "≈ ".
                val resultsWithProviderName = results?.mapValues {
                    ColorName.Approximate("≈ ${it.value}")
                } ?: emptyMap()

                mutex.withLock {
                    // Past 100,000 entries both maps are dropped, so memory stays bounded.
                    if (cache.size > 100_000) {
                        cache.clear()
                        fallbackCache.clear()
                    }
                    cache.putAll(resultsWithProviderName)
                    batchCount++
                    loadingNames.removeAll(colorsToLoad)
                }
            } catch (e: Exception) {
                loadingNames.removeAll(colorsToLoad)
            }
        }
    }

    fun enqueue(colors: List<Color2>) {
        scope.launch {

            val colorKeys = colors.map { it.toHex().toString() }

            mutex.withLock {
                // After expiry, colors get the fallback label and no fetch is made.
                if (isExpired()) {
                    fallbackCache.putAll(colorKeys.associateWith { ColorName.Fallback(fallbackName) })
                    return@launch
                }
            }

            // Add new colors to the queue if not already loading
            val newColors = colorKeys
                .filter { !loadingNames.contains(it) }

            colorQueue.addAll(newColors)

            mutex.withLock {
                // Stop processing if already running
                if (loading) return@launch

                // Initialize loading
                if (colorQueue.isEmpty()) return@launch
                loading = true
            }

            scope.launch {
                // There is some Provider minimum timeout time between requests
                var waitTime: Long = source?.batchDelayMillis ?: 0
                delay(waitTime)

                while (true) {
                    // Taken and cleared under the queue's lock, so colors queued meanwhile stay for
                    // the next round.
                    val colorsToLoad = synchronized(colorQueue) {
                        colorQueue
                            .filter { !cache.containsKey(it) }
                            .toSet()
                            .also { colorQueue.clear() }
                    }
                    // Marking colors as in flight before the fetch makes concurrent enqueue calls
                    // skip them.
                    loadingNames.addAll(colorsToLoad)

                    // Execute the search
                    if (colorsToLoad.isNotEmpty()) startFetch(colorsToLoad)

                    // Stop when no new colors were queued in the meantime
                    if (colorQueue.isEmpty()) break

                    waitTime = source?.batchDelayMillis ?: 0
                    delay(waitTime)
                }

                // Cleared so the next enqueue can start a new loop.
                loading = false
            }
        }
    }
}
