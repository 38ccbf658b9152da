package app.core

/** Compose's snapshot MutableState under the app's name for it; StateRef (a MutableValueHolder) is one. */
interface MutableState<T> : androidx.compose.runtime.MutableState<T>
