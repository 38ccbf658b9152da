package io.sentry;

/**
 * The R8 name the app's code calls Sentry's ISpan by, with its R8 member names: A starts a child
 * span, b sets the status, o finishes it, p sets a datum (value, then key), w reads the status.
 */
public final class T {
    public final ISpan span;

    public T(ISpan span) {
        this.span = span;
    }

    public T A(String operation, String description) {
        return new T(span.startChild(operation, description));
    }

    public void b(M1 status) {
        span.setStatus(status.status);
    }

    public void o() {
        span.finish();
    }

    public void p(Object value, String key) {
        span.setData(key, value);
    }

    public SpanStatus w() {
        return span.getStatus();
    }
}
