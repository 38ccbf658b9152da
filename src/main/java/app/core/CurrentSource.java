/*
 * Supplies the OpenTelemetry span that an implementation treats as current.
 */
package app.core;

import io.opentelemetry.api.trace.Span;

public interface CurrentSource {

    Span current();

}
