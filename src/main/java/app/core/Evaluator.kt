package app.core

/**
 * The script runtime's evaluator (a compact interpreter, not a whole engine): a plain value evaluates
 * to itself, a command invocation by the rule list that holds its command, or by [rules] when none
 * does. The runtime's setup (MultiHolder kind 27) passes 26 and false; nothing reads them.
 */
class Evaluator(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    lateinit var registry: HashMap<Command, RuleList>

    lateinit var rules: RuleList

    fun addRuleSet(ruleList: RuleList) {
        for (command in ruleList.items) registry[command] = ruleList
    }

    fun evaluate(scope: MultiHolder, value: JsValue2): JsValue2 {
        if (value !is JsFunctionValue) return value
        val command = MiscUtils.commandFromId(value.commandId)
        return (registry[command] ?: rules).run(scope, command, value.arguments)
    }
}
