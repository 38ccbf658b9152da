/*
 * Returns a Duration in milliseconds; Duration.toMillis throws ArithmeticException on overflow.
 */
package app.core;

import app.core.cw0;
import java.time.Duration;

public abstract class DurationUtils {
    public static final long toMillis(Duration duration) {
        cw0.w(duration, "<this>");
        return duration.toMillis();
    }
}
