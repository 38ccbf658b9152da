package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * kotlinx.coroutines' SafeCollector (the collector that a flow's completion action emits through,
 * checking that it stays in the collector's context) under R8's name; {@code l} is its
 * releaseIntercepted.
 */
public final class Yx1<T> implements FlowCollector<T> {
    private final SafeCollector<T> collector;

    public Yx1(FlowCollector<? super T> collector, CoroutineContext context) {
        this.collector = new SafeCollector<>(collector, context);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }

    public void l() {
        collector.releaseIntercepted();
    }
}
