package app.core;

/**
 * A future that callbacks can be added to: Guava's ListenableFuture.
 */
@SuppressWarnings("rawtypes")
public interface FutureHolder extends com.google.common.util.concurrent.ListenableFuture {
}
