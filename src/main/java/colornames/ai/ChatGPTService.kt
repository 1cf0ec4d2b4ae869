package colornames.ai

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import language.Language
import ua.com.obrovan.ComposeSettings

/**
 * Sends colour-naming requests to a chat-completions endpoint and hands back the model's reply
 * text as-is; fetchColorNames builds the user message and complete does the HTTP round trip.
 */
class ChatGPTService {
    private val apiKey = "YOUR_OPENAI_API_KEY"
    private val model = "gpt-4o-mini"
    /**
     * Asks the model for a JSON object that maps each hex code to a name; nothing here parses that
     * reply, so callers get the raw text.
     */
    private val systemPrompt: String =
        "Return accurate color names for hex codes:\n" +
            "- Use common names if available; otherwise, generate precise descriptive names;\n" +
            "- Ensure unique names for different hex values;\n" +
            "- Output valid JSON, sentence case, matching language style;\n" +
            "Example: {\"lang\":\"English\",\"colors\":[\"#FFFFFF\"]} \u2192 {\"#FFFFFF\": \"White\"} "

    /**
     * Built once and reused as the first message of every fetchColorNames call.
     */
    private val systemMessage: Message = Message("system", systemPrompt)

    // One client per call, closed when the call ends (complete's finally).
    private fun httpClient() =
        HttpClient {
            install(ContentNegotiation) {
                json(
                    Json {
                        // Extra fields in the reply, beyond id and choices, are skipped instead of
                        // failing decoding.
                        ignoreUnknownKeys = true
                        // Malformed JSON throws, which complete's catch turns into null.
                        isLenient = false
                    }
                )
            }
        }

    suspend fun fetchColorNames(
        language: Language,
        colors: Set<String>
    ): String? {
            val lang: String = language.languageName()
            // The Set has already dropped duplicate codes; the list follows the set's iteration
            // order.
            val colorsRequest = ColorsRequest(lang, colors.toList())
            // For English and one colour this yields {"lang":"English","colors":["#FFFFFF"]}, the
            // input shape the prompt's example shows.
            val jsonString = Json.encodeToString(ColorsRequest.serializer(), colorsRequest)
            return complete(systemMessage, jsonString)
    }

    /** The model's reply to [content] under [system], or null when the call fails. */
    suspend fun complete(system: Message, content: String): String? = withContext(Dispatchers.IO) {
        val client = httpClient()
        try {
            val messages: List<Message> = listOf(system, Message("user", content))
            val request: ChatGPTRequest = ChatGPTRequest(model, messages)

            // The base URL is a setting, so runs and tests can point it at a stand-in.
            val baseUrl = ComposeSettings.AiUrlSetting.flow.first()
            val response: HttpResponse = client.post("$baseUrl/chat/completions") {
                headers {
                    append(HttpHeaders.Authorization, "Bearer $apiKey")
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                }
                setBody(request)
            }

            // A non-2xx status gives null after logging; the error body is never read.
            if (response.status.isSuccess()) {
                val chatGptResponse: ChatGPTResponse = response.body()
                // Only the first choice counts; an empty choices list gives null, otherwise the
                // content with surrounding whitespace trimmed.
                return@withContext chatGptResponse.choices.firstOrNull()?.message?.content?.trim()
            } else {
                println("Error: ${response.status}")
                return@withContext null
            }
        } catch (e: Exception) {
            println("Failed to fetch a reply: ${e.message}")
            return@withContext null
        } finally {
            client.close()
        }
    }

    @Serializable
    data class ChatGPTResponse(
        val id: String,
        val choices: List<Choice>
    ) {
        @Serializable
        data class Choice(val message: Message)
    }

    @Serializable
    data class ChatGPTRequest(
        val model: String,
        val messages: List<Message>
    )

    @Serializable
    data class Message(val role: String, val content: String)

    @Serializable
    data class ColorsRequest(val lang: String, val colors: List<String>)
}
