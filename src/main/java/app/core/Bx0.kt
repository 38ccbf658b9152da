package app.core

/** R8's name of the LaTeX plugin's config (case 15 of SwitchLambda). */
typealias Bx0 = MarkwonConfigBuilder

/** R8's name of its enabled flag. */
var MarkwonConfigBuilder.b: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
