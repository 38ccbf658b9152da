package app.core

/** A composable's mutable state of any value, as `DispatchLambda` case 28 resets it. */
typealias ComposableState = androidx.compose.runtime.MutableState<Any?>
