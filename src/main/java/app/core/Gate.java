/*
 * A latch on the object's monitor. await blocks until the flag is set. trySignal sets it once,
 * wakes all waiters and returns false if it was already set. reset clears it again. isReady and
 * accepts read the flag without locking.
 */
package app.core;

public class Gate implements ActionFilter {
    public boolean signaled;

    public Gate(boolean z) {
        this.signaled = z;
    }

    public synchronized void await() throws InterruptedException {
        while (!this.signaled) {
            wait();
        }
    }

    @Override
    public boolean isReady() {
        return this.signaled;
    }

    public synchronized void reset() {
        this.signaled = false;
    }

    public synchronized boolean trySignal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    @Override
    public boolean accepts(RangePair rangePair) {
        return this.signaled;
    }

    public Gate() {
        this.signaled = false;
    }

    /**
     * The argument is ignored, and the flag starts false.
     */
    public Gate(int i) {
    }
}
