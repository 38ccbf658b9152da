package app.core

import kotlinx.coroutines.flow.Flow

/** The flow of session values that FlowCollectCoroutine3 collects (kotlinx.coroutines' Flow under this name). */
typealias SessionStore = Flow<Any?>
