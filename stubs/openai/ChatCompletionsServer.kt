// Stand-in for OpenAI's chat-completions endpoint (POST {base URL}/chat/completions), which can't
// be reached here: a local server on 127.0.0.1 (an ephemeral port) that answers from the request
// itself. It reads the {"lang", "colors"} JSON of the user message, names each colour with [names]
// (such as the offline name list's nearest entry; those names are English whatever the language)
// and replies with them as the JSON object of hex code to name that the real model is asked for.
// A palette request's {"description", "count"} JSON is answered with [palette]'s colours for it, as
// the JSON array of hex codes that the real model is asked for.
package openai

import app.color.codec.ArgbCodec
import app.color.codec.fromArgb
import app.color.codec.parseHex
import app.color.codec.toHex
import app.color.codec.toRgb
import color.IntRgb
import color.cache.NameIndex
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.math.roundToInt

/** [colors]: the offline colour list (name to "#RRGGBB") that palettes are drawn from. */
class ChatCompletionsServer(
    private val names: NameIndex,
    private val colors: Map<String, String> = emptyMap(),
) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to set as the AI service's (ComposeSettings.AiUrlSetting). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v1"

    init {
        server.createContext("/v1/chat/completions") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.reader().readText()).jsonObject
            val user = request.getValue("messages").jsonArray.last { it.jsonObject["role"]?.jsonPrimitive?.content == "user" }
            val asked = Json.parseToJsonElement(user.jsonObject.getValue("content").jsonPrimitive.content).jsonObject
            val content = asked["description"]?.let { description ->
                JsonArray(palette(description.jsonPrimitive.content, asked.getValue("count").jsonPrimitive.int).map { JsonPrimitive(it) }).toString()
            } ?: run {
                val colors = asked.getValue("colors").jsonArray.map { it.jsonPrimitive.content }
                val named = runBlocking { names.resolveNames(colors.toSet()).getOrThrow() }.orEmpty()
                JsonObject(named.mapValues { JsonPrimitive(it.value) }).toString()
            }
            val reply = buildJsonObject {
                put("id", "chatcmpl-local")
                put("object", "chat.completion")
                put("model", request.getValue("model"))
                putJsonArray("choices") {
                    addJsonObject {
                        put("index", 0)
                        putJsonObject("message") {
                            put("role", "assistant")
                            put("content", content)
                        }
                        put("finish_reason", "stop")
                    }
                }
            }
            val bytes = reply.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /**
     * [count] colours for [description]: the listed colours whose every word it names (in the order
     * they appear in it, longer names first), then ever lighter tints of them in turn. With none
     * named, one colour whose hue the text's hash gives.
     */
    private fun palette(description: String, count: Int): List<String> {
        val words = Regex("[a-z]+").findAll(description.lowercase()).map { it.value }.toList()
        val named = colors.map { (name, hex) -> name.lowercase().split(" ") to hex }
            .filter { (nameWords, _) -> words.containsAll(nameWords) }
            .sortedWith(compareBy({ words.indexOf(it.first.first()) }, { -it.first.size }))
            .map { parseHex(it.second)!!.toRgb() }
            .distinctBy { it.argb() }
        val bases = named.ifEmpty { listOf(fromArgb(ArgbCodec.fromHsv(description.hashCode().mod(360).toFloat(), 0.6f, 0.8f)).toRgb()) }
        val rounds = (count + bases.size - 1) / bases.size
        return List(count) { i ->
            val base = bases[i % bases.size]
            val t = (i / bases.size).toFloat() / rounds
            fun tint(channel: Int) = (channel + (255 - channel) * t).roundToInt()
            IntRgb(tint(base.red), tint(base.green), tint(base.blue)).toHex().toString()
        }
    }

    override fun close() = server.stop(0)
}
