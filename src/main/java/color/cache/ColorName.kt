package color.cache

import kotlinx.serialization.Serializable

/**
 * What [ColorNameCache.findName] knows of a colour: a name found for it, or the fallback text
 * shown once names have expired.
 */
@Serializable
sealed class ColorName {
    @Serializable
    data class Approximate(val name: String) : ColorName()

    @Serializable
    data class Fallback(val text: String) : ColorName()
}
