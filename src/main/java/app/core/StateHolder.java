/*
 * Interface combining ValueStream and LoggerProvider2 without adding members.
 */
package app.core;

public interface StateHolder extends ValueStream, LoggerProvider2 {
}
