/*
 * Shared ThreadLocal with no initial value, so get() returns null on each thread until that thread
 * sets it.
 */
package app.core;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal localFormat = new ThreadLocal<>();
}
