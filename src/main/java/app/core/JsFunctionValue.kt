package app.core

/**
 * A command invocation not yet run: the command's id and its argument values, themselves unevaluated.
 * The evaluator runs it by the rule list that holds its command.
 */
class JsFunctionValue(@JvmField val commandId: String, @JvmField val arguments: List<JsValue2>) : JsValue2 {
    override fun toNumber(): Double = Double.NaN

    override fun toText(): String = "[command $commandId]"

    override fun toBool(): Boolean = true
}
