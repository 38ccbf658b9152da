package app.core

/**
 * A break, continue or return, handed up from the statement that ran it until a loop, a switch or
 * a function call takes it; a return carries its value.
 */
class BreakSignal(@JvmField val kind: String, @JvmField val value: JsValue2 = JsValue2.UNDEFINED) : JsValue2 {
    override fun toNumber(): Double = Double.NaN

    override fun toText(): String = kind

    override fun toBool(): Boolean = false

    companion object {
        const val BREAK = "break"
        const val CONTINUE = "continue"
        const val RETURN = "return"
    }
}
