package app.core

/**
 * State of a screen's request: idle, loading, a result or an error. Java callers use the top-level
 * classes (Loading, SuccessState, ErrorState, ContactIdle); Kotlin callers also name them through
 * UiState (UiState.Loading, UiState.Success, UiState.Idle), which are the same states.
 */
abstract class UiState<out T> {
    abstract class Loading internal constructor() : UiState<Nothing>()

    /** The idle state's type (ProfileEditScreens tests `is UiState.Idle`); its one value is the companion's Idle. */
    abstract class Idle internal constructor() : UiState<Nothing>()

    abstract class ContactIdle internal constructor() : Idle()

    open class SuccessState<out T>(data: T) : UiState<T>() {
        @JvmField
        val data: T = data

        @JvmField
        val value: T = data

        @JvmField
        val payload: T = data

        override fun toString(): String = "SuccessState(data=$data)"
    }

    open class ErrorState(error: Throwable) : UiState<Nothing>() {
        @JvmField
        val error: Throwable = error

        @JvmField
        val exception: Throwable = error

        override fun toString(): String = "ErrorState(error=$error)"
    }

    class Success<out T>(data: T) : app.core.SuccessState<T>(data)

    companion object {
        val Loading: UiState<Nothing> get() = app.core.Loading

        val Idle: UiState<Nothing> get() = app.core.ContactIdle
    }
}

object Loading : UiState.Loading()

object ContactIdle : UiState.ContactIdle()

open class SuccessState<out T>(data: T) : UiState.SuccessState<T>(data)

open class ErrorState(error: Throwable) : UiState.ErrorState(error)
