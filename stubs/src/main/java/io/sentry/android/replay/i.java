// Sentry replay's ReplayCache under its R8 name, as unnamed.LambdaDispatcher's last case writes a frame
// into it: d() is the replay's cache directory (null until one is made) and h the frames written.
package io.sentry.android.replay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class i {
    public final List<j> h = new ArrayList<>();
    private final File directory;

    public i(File directory) {
        this.directory = directory;
    }

    public File d() {
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
