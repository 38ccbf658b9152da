package app.core;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.concurrent.TimeUnit;

/**
 * A {@link SpanProcessor} implementation that does nothing when a {@link Span} is started or ended.
 */
public final class NoopSpanProcessor implements SpanProcessor {

  public static final NoopSpanProcessor INSTANCE = new NoopSpanProcessor();

  /**
   * Does nothing.
   */
  @Override
  public void onStart(Context parentContext, ReadWriteSpan span) {
  }

  /**
   * Returning false tells callers that onStart has no effect.
   */
  @Override
  public boolean isStartRequired() {
    return false;
  }

  /**
   * Does nothing.
   */
  @Override
  public void onEnd(ReadableSpan span) {
  }

  @Override
  public boolean isEndRequired() {
    return false;
  }

  @Override
  public void close() {
    // Shutdown only hands back the shared SUCCESS result, so this join has nothing to wait for.
    shutdown().join(10, TimeUnit.SECONDS);
  }

  /**
   * Returns the shared success result, {@link CompletableResultCode#ofSuccess()}.
   */
  @Override
  public CompletableResultCode shutdown() {
    return CompletableResultCode.ofSuccess();
  }

  @Override
  public String toString() {
    return "NoopSpanProcessor{}";
  }
}
