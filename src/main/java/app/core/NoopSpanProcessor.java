package app.core;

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
  public void onStart(ReadableSpan span) {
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
  public void onEnd(Span span, ParentContext parentContext) {
  }

  @Override
  public boolean isEndRequired() {
    return false;
  }

  @Override
  public void close() {
    // Shutdown only hands back the shared SUCCESS result, so this join has nothing to wait for.
    shutdown().join(TimeUnit.SECONDS);
  }

  /**
   * Returns {@link CompletableResultCode#SUCCESS}.
   */
  @Override
  public CompletableResultCode shutdown() {
    return CompletableResultCode.SUCCESS;
  }

  @Override
  public String toString() {
    return "NoopSpanProcessor{}";
  }
}
