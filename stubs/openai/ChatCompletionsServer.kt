// Stand-in for OpenAI's chat-completions endpoint (POST {base URL}/chat/completions), which can't
// be reached here: a local server on 127.0.0.1 (an ephemeral port) that answers from the request
// itself. It reads the {"lang", "colors"} JSON of the user message, names each colour with [names]
// (such as the offline name list's nearest entry; those names are English whatever the language)
// and replies with them as the JSON object of hex code to name that the real model is asked for.
package openai

import color.cache.NameIndex
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress

class ChatCompletionsServer(private val names: NameIndex) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to set as the AI service's (ComposeSettings.AiUrlSetting). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v1"

    init {
        server.createContext("/v1/chat/completions") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.reader().readText()).jsonObject
            val user = request.getValue("messages").jsonArray.last { it.jsonObject["role"]?.jsonPrimitive?.content == "user" }
            val colors = Json.parseToJsonElement(user.jsonObject.getValue("content").jsonPrimitive.content)
                .jsonObject.getValue("colors").jsonArray.map { it.jsonPrimitive.content }
            val named = runBlocking { names.resolveNames(colors.toSet()).getOrThrow() }.orEmpty()
            val reply = buildJsonObject {
                put("id", "chatcmpl-local")
                put("object", "chat.completion")
                put("model", request.getValue("model"))
                putJsonArray("choices") {
                    addJsonObject {
                        put("index", 0)
                        putJsonObject("message") {
                            put("role", "assistant")
                            put("content", JsonObject(named.mapValues { JsonPrimitive(it.value) }).toString())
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

    override fun close() = server.stop(0)
}
