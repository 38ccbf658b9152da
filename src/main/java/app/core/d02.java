package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

/**
 * R8's name of kotlinx.coroutines' FlowKt: Z is flowOn.
 */
public final class d02 {

    public static Flow<Object> Z(Flow<?> flow, CoroutineContext context) {
        return FlowUtils.flowOn(flow, context);
    }
}
