package app.core;

/** What MultiHolder.collectChannel offers to its channel. */
public interface ReceiveRequest {
}
