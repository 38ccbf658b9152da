package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * R8's merged class of kotlin.collections' list functions (CollectionsKt) with small helpers of the
 * code around them: the named-colour table's puts, linear interpolation, ordinals.
 */
public final class ListUtils {

    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List<?> list) {
        return CollectionsKt.last(list);
    }

    public static Object firstOrNull(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object getOrNull(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The nth element from the end (1 is the last). */
    public static Object elementFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    public static <T> List<T> immutableCopy(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }

    /**
     * joinToString with Kotlin's default-argument mask: bits 1, 2 and 4 leave separator, prefix and
     * postfix at ", ", "" and "".
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix, (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }

    /** Puts two colours by name into colors. */
    public static void putPairIntFirst(int firstColor, Map<String, Integer> colors, String firstName, int secondColor, String secondName) {
        colors.put(firstName, firstColor);
        colors.put(secondName, secondColor);
    }

    public static void putPairMapFirst(Map<String, Integer> colors, String firstName, Integer firstColor, int secondColor, String secondName) {
        colors.put(firstName, firstColor);
        colors.put(secondName, secondColor);
    }

    /** start + (end - start) * fraction. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The hash of an enum value that R8 turned into an int. */
    public static int hashOf(int value) {
        return value;
    }

    /** Whether two enum values that R8 turned into ints are the same. */
    public static boolean sameType(int a, int b) {
        return a == b;
    }

    /** The values of an enum that R8 turned into ints: its count ordinals, 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
