package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' FlowCollector as the app's collectors implement it: under emit with a
 * Continuation2, or under invoke or invokeSuspend. Each default hands on to the next, so a collector
 * overrides one.
 */
@SuppressWarnings("rawtypes")
public interface FlowCollector2 extends FlowCollector<Object> {

    @Override
    default Object emit(Object value, Continuation continuation) {
        return emit(value, Continuation2.of(continuation));
    }

    default Object emit(Object value, Continuation2 continuation) {
        return invoke(value, continuation);
    }

    default Object invoke(Object value, Continuation2 continuation) {
        return invokeSuspend(value, continuation);
    }

    default Object invokeSuspend(Object value, Continuation2 continuation) {
        return emit(value, (Continuation) continuation);
    }
}
