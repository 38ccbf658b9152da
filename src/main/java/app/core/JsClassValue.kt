package app.core

/**
 * A function that a script defined (FN, DEFINE_FUNCTION): its parameters are bound, in a scope
 * under the one it was defined in, to the arguments evaluated in the caller's scope; a RETURN's
 * value is its result, else undefined.
 */
class JsClassValue(
    name: String,
    @JvmField val parameters: List<String>,
    @JvmField val body: ScriptStatements,
    @JvmField val scope: MultiHolder,
) : BuiltinFunction(name) {
    override fun call(holder: MultiHolder, arguments: List<*>): JsValue2 {
        val local = scope.copyWithParent()
        parameters.forEachIndexed { i, parameter ->
            local.defineVariable(parameter, if (i < arguments.size) holder.evaluate(arguments[i] as JsValue2) else JsValue2.UNDEFINED)
        }
        val result = local.evaluate(body)
        return if (result is BreakSignal && result.kind == BreakSignal.RETURN) result.value else JsValue2.UNDEFINED
    }
}
