package app.core

/**
 * A composable's holder as `DispatchLambda` case 28 reads it: the value a reset state goes back to
 * (none set).
 */
abstract class ComposableHolder {
    companion object {
        @JvmField
        val defaultValue: Any? = null
    }
}
