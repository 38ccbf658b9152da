package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * R8's merged class of kotlinx.coroutines' Job functions of a context (JobKt), with
 * Dispatchers.Main.immediate and Job().
 */
public class ChecksKt {

    public static void cancel(CoroutineContext context, java.util.concurrent.CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static CoroutineDispatchers createImmediate() {
        return CoroutineDispatchers.main.immediate;
    }

    /** Job(): a new job with no parent (the receipt sheet's scope runs under it). */
    public static ImmediateDeferred immediate() {
        return new ImmediateDeferred(null);
    }

    /** Two floats packed in a long, as Compose packs an Offset: x in the high bits. */
    public static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** A map tile's index as zoom/x/y (osmdroid's MapTileIndex.toString). */
    public static String formatTileIndex(long index) {
        return org.osmdroid.util.MapTileIndex.toString(index);
    }
}
