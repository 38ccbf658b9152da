package app.core

/** A function value of the script runtime: APPLY calls it with its arguments unevaluated. */
abstract class BuiltinFunction(@JvmField val name: String) : ScriptObject() {
    abstract fun call(holder: MultiHolder, arguments: List<*>): JsValue2

    override fun toText(): String = "function $name"
}
