/*
 * A single action with no arguments and no result, run through execute.
 */
package app.core;

public interface VoidAction {
    void execute();
}
