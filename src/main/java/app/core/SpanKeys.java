package app.core;

/** The key under which a context keeps its current span (AndroidUtils.putContextElement, getCurrentElement). */
public final class SpanKeys {
    public static final TypeMarker marker = new TypeMarker("opentelemetry-trace-span-key");

    private SpanKeys() {
    }
}
