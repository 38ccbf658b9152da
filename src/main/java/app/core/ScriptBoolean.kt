/*
 * Wraps one boolean that reads as 1 or 0, prints as true or false, and equals only an equal
 * ScriptBoolean.
 */
package app.core

/** A script boolean. */
class ScriptBoolean(@JvmField val value: Boolean) : JsValue2 {
    override fun toNumber(): Double = if (value) 1.0 else 0.0

    override fun toText(): String = value.toString()

    override fun toBool(): Boolean = value

    override fun equals(other: Any?): Boolean = other is ScriptBoolean && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
