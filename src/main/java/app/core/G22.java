package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** OkHttp's small checks, under the names the network module calls. */
public final class G22 {
    private G22() {
    }

    /** A timeout in milliseconds, as OkHttp's builder keeps it. */
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small");
        return (int) millis;
    }

    public static <T> List<T> y(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
