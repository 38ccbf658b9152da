package app.core

/** A script string: it converts to a number as the script runtime does (blank is 0, else NaN unless numeric). */
class ScriptString(@JvmField val value: String) : JsValue2 {
    override fun toNumber(): Double {
        val trimmed = value.trim()
        if (trimmed.isEmpty()) return 0.0
        return trimmed.toDoubleOrNull() ?: Double.NaN
    }

    override fun toText(): String = value

    override fun toBool(): Boolean = value.isNotEmpty()

    override fun equals(other: Any?): Boolean = other is ScriptString && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
