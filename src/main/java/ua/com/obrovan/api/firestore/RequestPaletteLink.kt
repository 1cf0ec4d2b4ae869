/*
 * Groups a named, timestamped palette with its RequestPaletteColor list; the no-argument
 * constructor yields empty name, timestamp 0 and no colors.
 */
package ua.com.obrovan.api.firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestPaletteLink(
    @PropertyName("name")
    val name: String,
    @PropertyName("timestamp")
    val timestamp: Long,
    @PropertyName("colors")
    val colors: List<RequestPaletteColor>
) {
    constructor() : this("", 0L, emptyList())
}
