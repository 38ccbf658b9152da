/*
 * Mutable record of a type, a URL and a timestamp; the no-argument constructor leaves them at 0,
 * null and 0.
 */
package app.core;

import java.net.URL;

public final class ResourceEntry {
    public int type;
    public Object url;
    public long timestamp;

    public ResourceEntry(int type, URL url, long timestamp) {
        this.type = type;
        this.url = url;
        this.timestamp = timestamp;
    }

    public ResourceEntry() {
    }

}
