/*
 * Base for nodes that a JobSupport keeps either as its whole state or inside its node list; each
 * node reports itself active and has no list of its own. dispose detaches the node from the job
 * held in job, so job must be assigned before dispose or toString runs.
 */
package app.core

abstract class JobChildNode : LockFreeLinkedListNode(), DisposableHandle, ChildHandle, Incomplete {
    lateinit var job: JobSupport

    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    final override fun dispose() {
        val parent = job
        while (true) { // lock-free loop on parent's state
            val state = parent.peekState()
            if (state !is JobChildNode) {
                // the job keeps its nodes in a list: unlink this node from it
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextNode = next
                        if (nextNode is Removed) return // already removed
                        if (nextNode === this) return // never linked
                        nextNode as LockFreeLinkedListNode
                        // The Removed wrapper for nextNode is created once, stored on that node,
                        // and reused on later attempts.
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            LockFreeLinkedListNode.removedRefUpdater.set(nextNode, removed)
                        }
                        // Swapping next for the marker unlinks this node; if next changed
                        // meanwhile the swap fails and the loop retries, and on success
                        // correctPrev repairs the back links.
                        if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, nextNode, removed)) {
                            nextNode.correctPrev()
                            return
                        }
                    }
                }
                return
            }
            // A different single node is the state, so this node is not attached and there is
            // nothing to undo.
            if (state !== this) return
            // A failed swap means the state changed concurrently, so the loop reads it again.
            if (JobSupport.jobStateUpdater.compareAndSet(parent, state, EMPTY_ACTIVE)) return
        }
    }

    open val parent: Job
        get() = job

    final override fun toString(): String =
        "${this::class.java.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"
}
