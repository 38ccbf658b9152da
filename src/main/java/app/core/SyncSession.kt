/*
 * Wires the player controller and scope into a RequestGuard together with lambda, callback and
 * collector objects, then hands it to FlowUtils.flow.
 */
package app.core

import unnamed.MultiActionLambda
import unnamed.RefLambda
import unnamed.UpdateUiCollector

class SyncSession(
    private val owner: PlayerController
) {
    suspend fun sync(scope: SyncScope) {
        // Shared between the two lambdas below
        val ref = SyncRef()
        val op = RequestGuard(
            owner, scope,
            MultiActionLambda(13, owner),
            RefLambda(ref, 23, owner),
            SyncCallback(owner, 0),
            SyncCallback(owner, 1),
            UpdateUiCollector(ref, 8, owner),
            null
        )
        FlowUtils.flow(op)
    }
}
