/*
 * A clock abstraction: callers read the current time from now().
 */
package app.core;

public interface TimeSource {
    long now();

}
