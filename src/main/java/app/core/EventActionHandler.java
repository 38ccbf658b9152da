/*
 * On each subscription, wraps the downstream subscriber in a DownstreamObserver that carries the
 * onSubscribe consumer and the completion action, then subscribes that wrapper to the source.
 */
package app.core;

public final class EventActionHandler extends EventHandlerBase {
    public final ValueConsumer onSubscribe;
    public final RunAction onComplete;
    public EventActionHandler(FlowableBase source, ValueConsumer onSubscribe, RunAction action) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onComplete = action;
    }

    @Override 
    public final void handleEvent(DownstreamSubscriber subscriber) {
        // A new wrapper is built for every call, so no two subscribers share observer state.
        DownstreamObserver downstreamObserver = new DownstreamObserver(subscriber, this.onSubscribe, this.onComplete);
        this.source.subscribe(downstreamObserver);
    }
}
