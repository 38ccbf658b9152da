package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

/**
 * kotlinx.coroutines' flowOn (see FlowUtils).
 */
public final class FlowOps {

    public static Flow<Object> applyContext(Flow<?> flow, CoroutineContext context) {
        return FlowUtils.flowOn(flow, context);
    }
}
