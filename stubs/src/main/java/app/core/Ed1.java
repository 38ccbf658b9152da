// Stand-in: R8's name of okio.Path, as FileEntry (okio's zip entry) and SwitchLambda hold it; it
// carries the okio path it names.
package app.core;

public final class Ed1 {
    public final okio.Path path;

    public Ed1(okio.Path path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
