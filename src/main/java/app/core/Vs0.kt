package app.core

import java.util.Collections

/** R8's list helpers. */
object Vs0 {
    /** A read-only copy of [list]. */
    @JvmStatic
    fun v(list: Cr1): List<Any?> = Collections.unmodifiableList(ArrayList(list))
}
