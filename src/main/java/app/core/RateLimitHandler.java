/*
 * A callback object for rate-limit records. apply starts a flow request from the store's flow
 * factory with the record and chains a RateLimitAction on the same record. onResult sets the
 * shared store's state to a result or to failure, depending on caseIndex.
 */
package app.core;

import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;

public final class RateLimitHandler implements ValueFunction, Mapper {
    /**
     * Chooses onResult's branch: 0 takes the value as a RateLimit to store; any other value takes
     * it as a Throwable.
     */
    public final int caseIndex;
    public final RateLimitStore store;

    public RateLimitHandler(RateLimitStore rateLimitStore, int index) {
        this.caseIndex = index;
        this.store = rateLimitStore;
    }

    @Override
    public Object apply(Object object) {
        RateLimitProto$RateLimit rateLimit = (RateLimitProto$RateLimit) object;
        RateLimitStore rateLimitStore = this.store;
        FlowFactory flowFactory = rateLimitStore.flowFactory;
        // getClass here only throws NullPointerException when the store has no flow factory.
        flowFactory.getClass();
        FlowRequest request = new FlowRequest(flowFactory, 6, rateLimit);
        return new FlowOperator(2, request).then(new RateLimitAction(rateLimitStore, 13, rateLimit));
    }

    @Override
    public void onResult(Object object) {
        switch (caseIndex) {
            case 0: {
                RateLimitProto$RateLimit rateLimit = (RateLimitProto$RateLimit) object;
                RateLimitStore rateLimitStore = this.store;
                rateLimitStore.getClass();
                rateLimitStore.state = RateLimitResult.of(rateLimit);
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                RateLimitStore rateLimitStore = this.store;
                rateLimitStore.getClass();
                // The throwable is dropped; the store records only the shared failure instance.
                rateLimitStore.state = RateLimitFailure.INSTANCE;
                return;
            }
        }
    }
}
