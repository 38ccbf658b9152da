/*
 * Flow collector and items provider that also reports whether a key is tracked and can be reset.
 */
package app.core;

public interface Dispatcher2 extends ItemsProvider, FlowCollector2 {
    @Override
    Object emit(Object obj, Continuation2 continuation);

    boolean isTracked(Object key);

    void reset();
}
