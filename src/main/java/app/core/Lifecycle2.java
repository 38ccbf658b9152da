/*
 * Declares three lifecycle calls, start, reset and close, which implementers must supply.
 */
package app.core;

public interface Lifecycle2 {
    public abstract void close();

    public abstract void reset();

    public abstract void start();
}
