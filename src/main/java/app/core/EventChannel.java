package app.core;

/** A channel that takes a request at once or answers why not (a FailedResult, a ClosedResult once closed). */
public interface EventChannel {
    Object tryReceive(ReceiveRequest request);
}
