package io.sentry.internal.debugmeta;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;

/**
 * The R8 name the app's code calls Sentry's ObjectWriter by; g is name and k is value(logger, object).
 */
public interface c extends ObjectWriter {
    default ObjectWriter g(String name) throws IOException {
        return name(name);
    }

    default ObjectWriter k(ILogger logger, Object value) throws IOException {
        return value(logger, value);
    }
}
