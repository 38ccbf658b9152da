// Sentry replay's PersistableLinkedList under its R8 name, as TaskRunnable case 28 reads it: the name of
// the segment value its recording is persisted under (a_4) and the options whose serializer writes it (b).
package io.sentry.android.replay.util;

import io.sentry.SentryOptions;

public final class b {
    public final String a_4;
    public final SentryOptions b;

    public b(String propertyName, SentryOptions options) {
        this.a_4 = propertyName;
        this.b = options;
    }
}
