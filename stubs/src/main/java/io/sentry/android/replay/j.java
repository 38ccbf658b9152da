// Sentry replay's ReplayFrame under its R8 name: a screenshot's file, its timestamp and the screen it
// shows.
package io.sentry.android.replay;

import java.io.File;

public final class j {
    public final File a;
    public final long b;
    public final String c;

    public j(File file, long timestamp, String screen) {
        this.a = file;
        this.b = timestamp;
        this.c = screen;
    }
}
