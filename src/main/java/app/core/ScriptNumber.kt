/*
 * Wraps one double; fractions and whole values of 1e21 or more print through Double.toString.
 */
package app.core

/** A script number; whole numbers read back without a fraction ("3", not "3.0"). */
class ScriptNumber(@JvmField val value: Double) : JsValue2 {
    override fun toNumber(): Double = value

    override fun toText(): String = when {
        value.isNaN() -> "NaN"
        value.isInfinite() -> if (value > 0) "Infinity" else "-Infinity"
        // BigDecimal with scale 0 drops the fraction and the exponent, so 3.0 prints as 3 and 1e20
        // as 100000000000000000000, not 1.0E20.
        value == Math.floor(value) && Math.abs(value) < 1e21 -> java.math.BigDecimal.valueOf(value).setScale(0).toPlainString()
        else -> value.toString()
    }

    override fun toBool(): Boolean = !value.isNaN() && value != 0.0

    override fun equals(other: Any?): Boolean = other is ScriptNumber && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = toText()
}
