package app.core

/**
 * A loaded value, the loading state or the failure of a load. Success (top level) is the same
 * success state for callers that name it without Resource.
 */
abstract class Resource<out T> {
    object Loading : Resource<Nothing>()

    open class Success<out T>(data: T) : Resource<T>() {
        @JvmField
        val data: T = data

        @JvmField
        val value: T = data

        override fun toString(): String = "Success(data=$data)"
    }

    open class Error(throwable: Throwable) : Resource<Nothing>() {
        @JvmField
        val throwable: Throwable = throwable

        @JvmField
        val error: Throwable = throwable

        override fun toString(): String = "Error(throwable=$throwable)"
    }

    class Failure(throwable: Throwable) : Error(throwable)
}

class Success<out T>(data: T) : Resource.Success<T>(data)
