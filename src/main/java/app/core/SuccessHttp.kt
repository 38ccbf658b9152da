package app.core

/** A repository's answer when the server's call succeeded: the parsed body. */
class SuccessHttp<out T>(@JvmField val value: T) {
    override fun toString(): String = "SuccessHttp(value=$value)"
}
