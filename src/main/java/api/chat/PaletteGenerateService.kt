package api.chat

import app.color.codec.parseHex
import color.Color2
import colornames.ai.ChatGPTService
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import status.ApiStatus

/**
 * Asks the chat service ([ChatGPTService]: the same client and base-URL setting as the AI colour
 * names) for a palette of colours that fits a description. The reply is a JSON array of hex codes;
 * a failed call, or a reply that is not such an array, gives null. Each call's outcome is kept in
 * [ApiStatus].
 */
class PaletteGenerateService {
    private val service = ChatGPTService()
    private val systemMessage = ChatGPTService.Message("system",
        "Return a color palette for a description:\n" +
            "- Exactly the requested count of colors, each fitting the description;\n" +
            "- Output only a valid JSON array of hex codes;\n" +
            "Example: {\"description\":\"Sunny beach\",\"count\":3} \u2192 [\"#F4D35E\",\"#EE964B\",\"#0D3B66\"] "
    )

    suspend fun generateColors(description: String, count: Int): List<Color2>? {
        val request = Json.encodeToString(PaletteRequest.serializer(), PaletteRequest(description, count))
        val colors = service.complete(systemMessage, request)?.let { reply ->
            runCatching { Json.parseToJsonElement(reply).jsonArray.map { parseHex(it.jsonPrimitive.content)!! } }.getOrNull()
        }
        ApiStatus.instance().isAvailable = colors != null
        return colors
    }

    @Serializable
    data class PaletteRequest(val description: String, val count: Int)
}
