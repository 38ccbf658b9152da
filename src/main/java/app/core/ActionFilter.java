/*
 * Contract for accepting or rejecting a RangePair request and reporting readiness.
 */
package app.core;

public interface ActionFilter {
    public boolean accepts(RangePair request);

    boolean isReady();
}
