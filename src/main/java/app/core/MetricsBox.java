/*
 * Mutable bag of six counters and flags with no behaviour of its own.
 */
package app.core;

public final class MetricsBox {
    public int flags;
    public int startIndex;
    public int endIndex;
    public boolean visible;
    public boolean enabled;
    public int count;
}
