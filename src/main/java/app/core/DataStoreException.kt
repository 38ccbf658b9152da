package app.core

/**
 * R8's merged exception class. Built with a kind, it is the error kotlinx code throws after a call
 * that never returns (kind 9, as the compiler's KotlinNothingValueException; 11 an illegal state);
 * built with a message and a cause, a failure the app reports.
 */
class DataStoreException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    constructor(kind: Int, marker: Byte) : this(if (kind == 9) "Code after a call that never returns was reached" else "Illegal state ($kind)", null)
}
