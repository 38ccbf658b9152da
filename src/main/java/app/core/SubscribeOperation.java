/*
 * Observable operator that, for each subscriber, wraps the observer in a SubscribeSink carrying
 * the source factory and shared flag, then subscribes that sink to upstream.
 */
package app.core;

public final class SubscribeOperation extends Observable {
    public final SourceFactory source;
    public final boolean shared;

    public SubscribeOperation(ObservableSource observableSource, SourceFactory sourceFactory, boolean shared) {
        super(observableSource);
        this.source = sourceFactory;
        this.shared = shared;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.upstream.subscribe(new SubscribeSink(observer, this.source, this.shared));
    }
}
