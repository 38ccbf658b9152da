/*
 * Static methods that hand on to libraries. Range clamping goes to kotlin.ranges, the colour
 * lookup to ConstraintUtils and the column lookup to Room's CursorUtil. The class also holds one
 * static repository field that other code sets.
 */
package app.core;

import android.database.Cursor;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * R8's merged class of kotlin.ranges' coerce functions (RangesKt) with Room's
 * getColumnIndexOrThrow.
 */
public class PlayerHolder3 {

    /** colorResource(id), as the video-search row reads its selection colour. */
    public static long resolveColor(androidx.compose.runtime.Composer composer, int id) {
        return ConstraintUtils.colorResource(composer, id);
    }

    public static int clamp(int value, int min, int max) {
        // RangesKt.coerceIn throws IllegalArgumentException when min exceeds max. For example,
        // clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0, and coerceIn(int) behaves the
        // same way.
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double coerceIn(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceAtLeast(float value, float min) {
        // Only a lower bound applies: coerceAtLeast(-2.5f, 0f) gives 0f, and any value at or above
        // min passes through.
        return RangesKt.coerceAtLeast(value, min);
    }

    public static int coerceAtLeast(int value, int min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static int coerceAtMost(int value, int max) {
        // coerceAtMost(12, 10) gives 10, and values at or below max pass through.
        return RangesKt.coerceAtMost(value, max);
    }

    public static float coerceAtMost(float value, float max) {
        return RangesKt.coerceAtMost(value, max);
    }

    /** current, held at most at target. */
    public static float limitPositive(float current, float target) {
        // limitPositive(7f, 5f) gives 5f, and limitPositive(3f, 5f) gives 3f.
        return RangesKt.coerceAtMost(current, target);
    }

    /** current, held at least at target. */
    public static float limitNegative(float current, float target) {
        // limitNegative(-7f, -5f) gives -5f, and limitNegative(-2f, -5f) stays -2f.
        return RangesKt.coerceAtLeast(current, target);
    }

    /** A playback position, never below 0. */
    public static long readPosition(long position) {
        // A position of -120 becomes 0, while 5000 stays 5000.
        return RangesKt.coerceAtLeast(position, 0L);
    }

    public static IntRange until(int start, int end) {
        // The range stops before end: until(2, 5) covers 2, 3 and 4, and until(5, 5) is empty.
        return RangesKt.until(start, end);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Unlike Cursor.getColumnIndex, this throws rather than returning -1 when the named column
        // is missing.
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The wake-word repository, set by BaseApp (as FlowName.wakeWordListener); null before. */
    public static SearchRepository repository;
}
