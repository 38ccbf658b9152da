package io.sentry;

/** The R8 name the app's code calls Sentry's SpanStatus by. */
public final class M1 {
    public static final M1 OK = new M1(SpanStatus.OK);

    public final SpanStatus status;

    private M1(SpanStatus status) {
        this.status = status;
    }

    /** The status an HTTP answer's code stands for (none for a code Sentry does not map). */
    public static M1 fromHttpStatusCode(int code) {
        return new M1(SpanStatus.fromHttpStatusCode(code));
    }
}
