package app.core

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines' asStateFlow(): a read-only view of a MutableStateFlow. */
class StateBuffer(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
