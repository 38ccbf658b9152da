/*
 * Node in a linked list of waiters, holding a thread and the next node. The default constructor
 * records the current thread through the shared helper, while UNLOCKED uses the constructor that
 * records no thread.
 */
package app.core;

public final class WaiterNode {
    public static final WaiterNode UNLOCKED = new WaiterNode(0);
    public volatile Thread waiter;
    public volatile WaiterNode next;

    public WaiterNode() {
        ResolvableFuture.HELPER.setWaiterThread(this, Thread.currentThread());
    }

    // Sentinel node: no thread is attached.
    public WaiterNode(int i) {
    }
}
