package app.core;

/**
 * Holds a log tag, built once by EG0.n when the class loads, and a shared array of file-name
 * suffixes.
 */
public abstract class DbPathHelper {

    public static final String TAG;
    public static final String[] SIDE_SUFFIXES = {"-journal", "-shm", "-wal"};

    static {
        String n = EG0.n("WrkDbPathHelper");
        cw0.v(n, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = n;
    }
}
