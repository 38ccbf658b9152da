/*
 * Passes the helper's source through d02.R and collects it with a StateObserver built on the scope
 * collector.
 */
package app.core

import app.core.d02

class ObserveSourceJob(
    val viewModelHelper: ViewModelHelper,
    val scopeCollector: ScopeCollector
) {

    suspend fun invoke() {
        d02.R(viewModelHelper.source).f(StateObserver(18, scopeCollector))
    }
}
