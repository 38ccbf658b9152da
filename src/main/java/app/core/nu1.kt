package app.core

/**
 * R8's name of kotlin.Result as the app boxes it: a_4 is the value, or a Failure2 holding the
 * error.
 */
class nu1(@JvmField val a_4: Any?) {
    companion object {
        /** exceptionOrNull: the error that value holds, or null for a success. */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? Failure2)?.exception

        /** An outcome as this box, whether it came boxed so or as kotlin.Result from a Kotlin flow. */
        @JvmStatic
        fun of(outcome: Any?): nu1 = outcome as? nu1 ?: nu1((outcome as Result<*>).getOrElse { Failure2(it) })
    }
}
