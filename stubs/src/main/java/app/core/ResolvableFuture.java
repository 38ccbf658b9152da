// Stand-in: androidx concurrent-futures' AbstractResolvableFuture, as far as WaiterNode (a copy of its
// Waiter) uses it: HELPER hands a waiting thread to a node. The library's own helper is package-private.
package app.core;

public final class ResolvableFuture {
    public static final Helper HELPER = new Helper();

    private ResolvableFuture() {
    }

    public static final class Helper {
        public void setWaiterThread(WaiterNode node, Thread thread) {
            node.waiter = thread;
        }
    }
}
