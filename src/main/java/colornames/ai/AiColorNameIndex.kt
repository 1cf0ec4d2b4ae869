package colornames.ai

import color.cache.NameIndex
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import language.Language

/**
 * [NameIndex] that asks the AI service ([ChatGPTService]) to name each batch of colours in
 * [language]. The reply is a JSON object of hex code to name. A failed call, or a reply that is
 * not such an object, gives a failure, so the colours stay unnamed and are asked for again later.
 */
class AiColorNameIndex(private val language: Language) : NameIndex {
    private val service = ChatGPTService()

    // At most one batch a second, and 500 batches before names expire.
    override val batchDelayMillis: Long = 1_000L
    override val batchQuota: ULong = 500u

    override suspend fun resolveNames(colors: Set<String>): Result<Map<String, String>?> = runCatching {
        val reply = service.fetchColorNames(language, colors) ?: error("No names for $colors")
        Json.parseToJsonElement(reply).jsonObject.mapValues { it.value.jsonPrimitive.content }
    }
}
