/*
 * Declares a single action with no arguments and no result.
 */
package app.core;

public interface Executable {
    void execute();
}
