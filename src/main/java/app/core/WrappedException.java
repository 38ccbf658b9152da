package app.core;

/**
 * An exception that wraps an underlying cause.
 */
public final class WrappedException extends Exception {

  public WrappedException(ErrorCause message) {
    super(message);
  }
  public WrappedException(Throwable throwable) {
    super(throwable);
  }
}
