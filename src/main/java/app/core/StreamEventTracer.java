/*
 * A base class whose stream event callbacks all do nothing, so a subclass overrides only the
 * events it needs. These events are start, ready, headers, per-message and size events in each
 * direction, deadline, transport ready and end. It also defines a key named for delayed name
 * resolution.
 */
package app.core;

public abstract class StreamEventTracer {
    public static final MapGeoUtils NAME_RESOLUTION_DELAYED_KEY;

    static {
        // The key is given a string name and a default of Boolean.FALSE.
        NAME_RESOLUTION_DELAYED_KEY = new MapGeoUtils(5, "io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", Boolean.FALSE, false);
    }

    public void onStart() {
    }

    public void onReady() {
    }

    public void onOutboundMessage(int seqNo) {
    }

    public void onOutboundMessageSent(int seqNo, long optionalWireSize) {
    }

    public void onHeaders(HeaderMap headers) {
    }

    public void onOutboundWireSize(long bytes) {
    }

    public void onOutboundMessageSize(long bytes) {
    }

    public void onEnd() {
    }

    public void onInboundMessage(int seqNo) {
    }

    public void onInboundMessageSize(int seqNo, long optionalWireSize, long optionalUncompressedSize) {
    }

    public void onInboundWireSize(long bytes) {
    }

    public void onInboundUncompressedSize(long bytes) {
    }

    public void onDeadline(CallDeadline timeoutDuration) {
    }

    public void onTransportReady(TransportAttributes transportAttrs, HeaderMap headers) {
    }
}
