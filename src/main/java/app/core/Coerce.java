/*
 * Static guards that each throw a standard unchecked exception when their condition fails, and
 * otherwise return nothing or hand back the value they checked. Alongside them are pass-throughs
 * to the platform's Matrix, Guava's Futures and Play services' Tasks. No method keeps state.
 */
package app.core;

/**
 * R8's merged class of precondition checks (as Guava's Preconditions make them).
 */
public final class Coerce {

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The template is formatted only on failure, so passing checks cost no String.format call.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /**
     * The message comes first and the condition second, the reverse of checkArgument.
     */
    public static void checkState(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * The name becomes the exception's message.
     */
    public static <T> T requireNonNull(T reference, String name) {
        return checkNotNull(reference, name);
    }

    /**
     * Valid indexes run from 0 to size - 1. With size 3, index 3 throws; with size 0, every index
     * throws.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /**
     * Unlike checkIndex, size itself passes. With size 3, index 3 returns 3.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }

    public static void checkRange(int start, int end, int size) {
        // An empty range at the end passes: start 2, end 2, size 2. Start 2 with end 1 throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + "), end (" + end + ") out of bounds for size " + size);
        }
    }

    public static void mapPoints(android.graphics.Matrix matrix, float[] points) {
        // Points are x,y pairs, and the array is overwritten in place.
        matrix.mapPoints(points);
    }

    /** Guava's Futures.getDone: the value of a future that is done, or its failure. */
    public static Object getDone(java.util.concurrent.Future<?> future) throws java.util.concurrent.ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }

    /** Play services' Tasks.forException: a task already failed with the exception. */
    public static com.google.android.gms.tasks.Task immediateFailure(Exception exception) {
        return com.google.android.gms.tasks.Tasks.forException(exception);
    }
}
