package app.core

/** A repository's answer when the server refused the call or could not be reached. */
class ErrorHttp(@JvmField val throwable: Throwable) {
    override fun toString(): String = "ErrorHttp(throwable=$throwable)"
}
