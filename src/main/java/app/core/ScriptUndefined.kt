/*
 * As a number it is NaN, as text undefined, and as a condition false.
 */
package app.core

/** The script runtime's undefined. */
object ScriptUndefined : JsValue2 {
    override fun toNumber(): Double = Double.NaN

    override fun toText(): String = "undefined"

    override fun toBool(): Boolean = false
}
