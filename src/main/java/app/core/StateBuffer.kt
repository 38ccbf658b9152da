package app.core

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' asStateFlow(): a read-only view of a MutableStateFlow ([state], the flow it shows). */
class StateBuffer<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state
