/*
 * A stream event listener that forwards every callback unchanged to a delegate, and in onDeadline
 * also counts the call's outcome. The counters live in the CallStats reached through the
 * CallStatsSource given at construction, so listeners built on the same source add to the same
 * totals. Counting happens before the delegate is told, and only when the stats config has a
 * primary or a secondary set.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingTransferListener extends StreamEventListener {
    public final CallStatsSource source;
    public final StreamEventListener delegate;

    public CountingTransferListener(CallStatsSource callStatsSource, StreamEventListener streamEventListener) {
        this.source = callStatsSource;
        this.delegate = streamEventListener;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onEnd() {
        this.delegate.onEnd();
    }

    @Override
    public final void onOutboundMessage(int i) {
        this.delegate.onOutboundMessage(i);
    }

    @Override
    public final void onOutboundMessageSent(int i, long j) {
        this.delegate.onOutboundMessageSent(i, j);
    }

    @Override
    public final void onHeaders(CallMetadata metadata) {
        this.delegate.onHeaders(metadata);
    }

    @Override
    public final void onInboundMessage(long j) {
        this.delegate.onInboundMessage(j);
    }

    @Override
    public final void onInboundMessageRead(long j) {
        this.delegate.onInboundMessageRead(j);
    }

    @Override
    public final void onReady() {
        this.delegate.onReady();
    }

    @Override
    public final void onStatus(int i) {
        this.delegate.onStatus(i);
    }

    @Override
    public final void onInboundMessageSize(int i, long j, long j2) {
        this.delegate.onInboundMessageSize(i, j, j2);
    }

    @Override
    public final void onOutboundMessageSize(long j) {
        this.delegate.onOutboundMessageSize(j);
    }

    @Override
    public final void onInboundWireSize(long j) {
        this.delegate.onInboundWireSize(j);
    }

    @Override
    public final void onDeadline(CallStatus status) {
        // An OK status increments succeeded and any other status increments failed; AtomicLong
        // lets increments from concurrent calls add up without locking.
        boolean ok = status.isOk();
        CallStats stats = this.source.stats;
        CallStatsConfig config = stats.config;
        // When neither primary nor secondary is configured nothing is counted, but the event is
        // still forwarded.
        if (config.primary != null || config.secondary != null) {
            if (ok) {
                ((AtomicLong) stats.counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) stats.counters.failed).getAndIncrement();
            }
        }
        this.delegate.onDeadline(status);
    }

    @Override
    public final void onTransportReady(TransportInfo transportInfo, CallMetadata metadata) {
        this.delegate.onTransportReady(transportInfo, metadata);
    }

    @Override
    public final String toString() {
        // The description names only the delegate.
        ObjectDescriber describer = JsonTypeAdapters.describe(this);
        describer.add(this.delegate, "delegate");
        return describer.toString();
    }
}
