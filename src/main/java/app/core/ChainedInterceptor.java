package app.core;

public interface ChainedInterceptor extends FlowName {
    /**
     * Takes an execution context, a buffer capacity and an overflow policy, and returns a
     * FlowName.
     */
    FlowName wrap(ExecutionContext context, int capacity, OverflowPolicy2 onBufferOverflow);
}
