@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// A door into compose-runtime's package (the served library): the composer's Pending and its key map
// are private to Composer.kt, so this file, in the same package, reads the library's own key map for
// the app's R8-merged copy of its lazy block (app.core's SwitchLambda case 17). It adds no logic of its
// own.
package androidx.compose.runtime

object PendingInternals {
    /** The pending group's key infos by joined key (Pending.keyMap, made by its lazy block on first read). */
    @JvmStatic
    fun keyMap(pending: Any?): Any = (pending as Pending).keyMap
}
