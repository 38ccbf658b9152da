/*
 * Shared IncompleteState singleton, ACTIVE, whose string form is "Active".
 */
package app.core;

public final class ActiveState implements IncompleteState {
    public static final ActiveState ACTIVE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
