/*
 * Runs a wrapped Runnable, remembering the running thread until the task ends, and calls a
 * afterwards even when the task throws. Calls to a from any other thread, or with a target that is
 * not an i31, are forwarded to the target's a.
 */
package app.core;

public final class Rz1 implements RY, Runnable {
    public final Runnable a;
    public final Tz1 b;
    public Thread c;

    public Rz1(Runnable runnable, Tz1 target) {
        this.a = runnable;
        this.b = target;
    }

    @Override
    public final void a() {
        // on the running thread an i31 target shuts its executor down directly
        if (Thread.currentThread() != this.c || !(this.b instanceof i31)) {
            this.b.a();
            return;
        }
        i31 dispatcher = (i31) this.b;
        // b is set before shutdown, so later calls on this dispatcher skip the shutdown.
        if (!dispatcher.b) {
            dispatcher.b = true;
            dispatcher.a_4.shutdown();
        }
    }

    @Override
    public final void run() {
        try {
            this.c = Thread.currentThread();
            this.a.run();
        } finally {
            a();
            this.c = null;
        }
    }
}
