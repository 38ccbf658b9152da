/*
 * A function reference to SemaphoreSupport's createSegment, used as a two-argument factory. invoke
 * takes a segment id as a Number plus the previous segment. It returns a new SemaphoreSegment
 * linked to that previous segment, with 0 as its third argument.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentCreator extends FunctionReferenceImpl implements Function2 {
    public static final SemaphoreSegmentCreator INSTANCE = new SemaphoreSegmentCreator(2, SemaphoreSupport.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long j = ((Number) id).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) previous;
        int segmentSize = SemaphoreSupport.segmentSize;
        return new SemaphoreSegment(j, semaphoreSegment, 0);
    }
}
