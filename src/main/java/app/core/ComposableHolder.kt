package app.core

/**
 * A composable's holder as `DispatchLambda` case 28 reads it: the value a reset state goes back to
 * (none set); `ComposableRenderer` kind 6 restarts its content.
 */
abstract class ComposableHolder {
    @androidx.compose.runtime.Composable
    abstract fun Content()

    companion object {
        @JvmField
        val defaultValue: Any? = null
    }
}
