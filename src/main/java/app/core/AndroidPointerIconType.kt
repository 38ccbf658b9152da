/*
 * Wraps an integer pointer icon type; equality, hash code and text all come from that type alone,
 * so instances with the same type are interchangeable.
 */
package app.core

internal class AndroidPointerIconType(val type: Int) : PointerIcon {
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
