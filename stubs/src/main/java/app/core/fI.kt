package app.core

/** Stand-in: R8's name of RxJava's CompositeException: one error that carries several as suppressed ones. */
class fI(vararg errors: Throwable) : RuntimeException(errors.size.toString() + " exceptions occurred.") {
    init {
        errors.forEach { addSuppressed(it) }
    }
}
