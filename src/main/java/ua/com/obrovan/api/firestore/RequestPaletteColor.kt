/*
 * Stores one palette color as name and hex, with an empty no-argument constructor for reflective
 * deserializers such as Firestore.
 */
package ua.com.obrovan.api.firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestPaletteColor(
    @PropertyName("name")
    val name: String,
    @PropertyName("hex")
    val hex: String
) {
    constructor() : this("", "")
}
