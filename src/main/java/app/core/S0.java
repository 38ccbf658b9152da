/*
 * Abstract TN0 that keeps a reference to a source TN0 for subclasses to build on.
 */
package app.core;

public abstract class S0 extends TN0 {
    public final TN0 a;

    public S0(TN0 source) {
        this.a = source;
    }
}
