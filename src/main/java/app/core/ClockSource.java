/*
 * Returns milliseconds from SystemClock.elapsedRealtime when clockType is 0, and from
 * System.currentTimeMillis for any other value.
 */
package app.core;

import android.os.SystemClock;

public final class ClockSource {
    public final int clockType;

    public ClockSource(int i2) {
        this.clockType = i2;
    }

    public final long currentMillis() {
        int i2 = this.clockType;
        return i2 != 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
