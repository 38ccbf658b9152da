/*
 * Forwards fling events from a nested-scroll node to its nearest ancestor and supplies a coroutine
 * scope on demand. Both fling methods look up the ancestor only while parentNode is set and
 * attached, pass the velocities through, and unwrap the packed result. With no ancestor they
 * return a packed zero. The scope comes from scopeProvider, which must return non-null or
 * requireScope throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.core

class NestedFlingConnector {
    var parentNode: NestedScrollNode? = null
    var scopeProvider: Function0<CoroutineScope2?> = SwitchLambda(10, this) as Function0<CoroutineScope2?>
    var scope: CoroutineScope2? = null

    suspend fun preFling(velocity: Long, consumed: Long): PackedVelocity {
        val result: Long
        val nestedScrollModifierNode = this.parentNode
        var node: NestedScrollNode? = null
        if (nestedScrollModifierNode != null && nestedScrollModifierNode.isAttached) {
            // Looked up on every call rather than cached, so it follows the node's current place
            // in the tree.
            node = ConfigKey.findAncestor(nestedScrollModifierNode) as NestedScrollNode?
        }
        if (node == null) {
            result = 0L
        } else {
            result = (node.onPreFling(velocity, consumed) as PackedVelocity).value
        }
        return PackedVelocity(result)
    }

    suspend fun postFling(consumed: Long): PackedVelocity {
        val result: Long
        val nestedScrollModifierNode = this.parentNode
        var node: NestedScrollNode? = null
        if (nestedScrollModifierNode != null && nestedScrollModifierNode.isAttached) {
            node = ConfigKey.findAncestor(nestedScrollModifierNode) as NestedScrollNode?
        }
        if (node == null) {
            result = 0L
        } else {
            result = (node.onPostFling(consumed) as PackedVelocity).value
        }
        return PackedVelocity(result)
    }

    fun requireScope(): CoroutineScope2 {
        val provided = scopeProvider.invoke()
        if (provided != null) {
            return provided
        }
        throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
