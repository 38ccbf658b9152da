package app.core

import android.os.Build

/**
 * ServiceProvider's "internal.platform" module (kind 4), an object that holds its getVersion
 * function (kind 0): the platform's version name.
 */
class NamedFunction(name: String, @JvmField val kind: Int) : BuiltinFunction(name) {
    override fun call(holder: MultiHolder, arguments: List<*>): JsValue2 {
        if (kind != 0) throw IllegalStateException("$name is not a function")
        MiscUtils.checkExactArgCount(name, 0, arguments)
        return ScriptString(Build.VERSION.RELEASE)
    }
}
