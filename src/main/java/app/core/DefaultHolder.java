/*
 * Final BaseHolder subclass that adds no members of its own.
 */
package app.core;

public final class DefaultHolder extends BaseHolder {
}
