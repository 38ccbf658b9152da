/*
 * Holds one SingleScheduler, created when the class is initialized and shared through the static
 * field.
 */
package app.core;

public abstract class SharedInstanceHolder {
    public static final SingleScheduler instance = new SingleScheduler();
}
