/*
 * Holds a named color with hex, info text and a creation-time millisecond timestamp under fixed
 * Firestore field names; all parameters default, allowing no-argument construction.
 */
package ua.com.obrovan.api.firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import unnamed.ua0

@Keep
@Serializable
data class RequestColorLink(
    @PropertyName("name")
    val name: String = "",
    @PropertyName("hex")
    val hex: String = "",
    @PropertyName("info")
    val info: String = "",
    @PropertyName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * Hands the list and a FormatInfo list serializer to ua0.d.b; any exception returns the
         * literal "[]", so callers always get a string.
         */
        fun encodeInfo(formats: List<FormatInfo>): String = try {
            ua0.d.b(ListSerializer(FormatInfo.serializer()), formats)
        } catch (e: Exception) { "[]" }
    }

    @Keep
    @Serializable
    data class FormatInfo(
        @PropertyName("title")
        val title: String,
        @PropertyName("value")
        val value: String
    )
}
