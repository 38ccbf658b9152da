/*
 * A single shared ClosedState instance whose string form is Closed.
 */
package app.core;

public final class ClosedState extends ClosableState {

    public static final ClosedState closed = new ClosedState();

    @Override
    public final String toString() {
        return "Closed";
    }
}
