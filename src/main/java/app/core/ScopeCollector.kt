package app.core

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope that ScopedFlowCollect runs its block in, with the StateHolder3 it collects for. */
class ScopeCollector(scope: CoroutineScope, val holder: StateHolder3) : CoroutineScope by scope

/** The receiver of collectChannel's per-value block: the collecting scope it sends from. */
class ScopeSender(val collector: ScopeCollector) : CoroutineScope by collector
