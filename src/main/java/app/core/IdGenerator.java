/*
 * Holds a shared AtomicLong counter. The request constructor reads the URI and builds an empty map
 * without keeping either.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong nextId = new AtomicLong();

    public IdGenerator(DataRequest dataRequest) {
        Uri uri = dataRequest.uri;
        Collections.emptyMap();
    }

    public IdGenerator() {
    }
}
