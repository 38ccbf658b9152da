/*
 * Channel-backed flow stage that wraps the upstream flow held in flow and leaves the actual
 * collection to subclasses through collectInternal. When capacity is -3, collect tries two direct
 * paths. If merging this stage's context into the caller's changes nothing, it calls
 * collectInternal in place. If the merged context keeps the caller's interceptor element, it runs
 * the block in the merged context without a channel. Every other case goes through the
 * superclass's channel-based collect, which feeds values back through produceInto.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class ChannelFlowOperator extends ChannelFlow {
    public final Flow2 flow;

    public ChannelFlowOperator(int i, Options bufferOverflow, Chain chain, Flow2 flow2) {
        super(chain, i, bufferOverflow);
        this.flow = flow2;
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector, Continuation2 continuation) {
        if (this.capacity == -3) {
            Chain context = continuation.getContext();
            // The merged context is a plain plus when folding this.context with NodeSetterKey
            // gives false. Otherwise it is built by LinkifyUtil.newCoroutineContext with false as
            // the last argument.
            Chain invoke = !((Boolean) this.context.fold(Boolean.FALSE, NodeSetterKey.INSTANCE)) ? context.plus(this.context) : LinkifyUtil.newCoroutineContext(context, this.context, false);
            // Equal contexts mean this stage adds nothing, so the collector is driven directly on
            // the caller's coroutine.
            if (Intrinsics.areEqual(invoke, context)) {
                Object collectInternal = collectInternal(flowCollector, continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller's state machine can
                // resume later. Any finished result is reported as UnitValue, here and in the
                // other branches.
                if (collectInternal == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectInternal;
                }
                return UnitValue.INSTANCE;
            } else if (Intrinsics.areEqual(invoke.get(ContinuationInterceptorKey.INSTANCE), context.get(ContinuationInterceptorKey.INSTANCE))) {
                Chain collectContext = continuation.getContext();
                // Collectors that are already a FlowValueCollector or DirectFlowCollector are used
                // as they are. Any other collector is wrapped together with the caller's context.
                FlowCollector2 collector = (flowCollector instanceof FlowValueCollector || flowCollector instanceof DirectFlowCollector) ? flowCollector : new ContextFlowCollector(flowCollector, collectContext);
                OperatorCollectBlock block = new OperatorCollectBlock(this, null);
                // runInSnapshotContext runs OperatorCollectBlock, which refers back to this stage,
                // under the merged context and the thread context that LazyFactory creates for it.
                Object undispatched = ColorUtils.runInSnapshotContext(invoke, collector, LazyFactory.createThreadContext(invoke), block, continuation);
                if (undispatched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return undispatched;
                }
                return UnitValue.INSTANCE;
            }
        }
        // Fallback: a differing interceptor, or any capacity other than -3, goes through the
        // superclass's channel.
        Object collect = super.collect(flowCollector, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object produceInto(FlowValue flowValue, Continuation2 continuation) {
        // Adapts the channel target into a collector so that collectInternal can emit straight
        // into it.
        Object collectInternal = collectInternal(new FlowValueCollector(flowValue), continuation);
        if (collectInternal == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectInternal;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }

    /**
     * Subclasses emit the upstream values into the given collector here; both the direct paths in
     * collect and produceInto end up in this method.
     */
    public abstract Object collectInternal(FlowCollector2 flowCollector, Continuation2 continuation);
}
