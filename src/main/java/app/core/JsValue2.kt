package app.core

/**
 * A value of the script runtime that the grab-bags `MiscUtils` and `MultiHolder` run (scopes,
 * instruction budget, argument checks): numbers, strings, booleans, null, undefined, objects and
 * arrays, each converting as a script value does.
 */
interface JsValue2 {
    fun toNumber(): Double

    fun toText(): String

    fun toBool(): Boolean

    companion object {
        @JvmField
        val UNDEFINED: JsValue2 = ScriptUndefined

        @JvmField
        val EMPTY: JsValue2 = ScriptString("")
    }
}
