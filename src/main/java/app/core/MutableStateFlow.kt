package app.core

/** kotlinx.coroutines' StateFlow under the app's name. */
interface StateFlow : kotlinx.coroutines.flow.StateFlow<Any?>

/** The read-only view of a state flow under this name. */
interface ValueFlow : kotlinx.coroutines.flow.StateFlow<Any?>

/** kotlinx.coroutines' MutableStateFlow under the app's name. */
interface MutableStateFlow : kotlinx.coroutines.flow.MutableStateFlow<Any?>, StateFlow

/** A MutableStateFlow under these names, as the callers cast it to set a value. */
interface StateFlowHolder : kotlinx.coroutines.flow.MutableStateFlow<Any?>

interface ValueFlowImpl : kotlinx.coroutines.flow.MutableStateFlow<Any?>
