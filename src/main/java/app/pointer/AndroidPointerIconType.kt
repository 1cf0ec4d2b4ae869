/*
 * Wraps an integer pointer icon type as a v_2. Equality and hashCode depend only on type, so two
 * instances with the same number are interchangeable.
 */
package app.pointer

import Z0.v_2

class AndroidPointerIconType(
    val type: Int
) : v_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidPointerIconType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
