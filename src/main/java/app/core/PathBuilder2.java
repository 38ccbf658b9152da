package app.core;

import java.util.Collections;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * R8's merged class of small helpers: Retrofit's create with Kotlin's null checks around it, and the
 * StringBuilder tails that toString() methods end with, and the ordinal of an unboxed enum.
 */
public final class PathBuilder2 {

    /** retrofit.create(service), with the null checks Kotlin puts around a provider's parameter and result. */
    public static <T> T createService(Retrofit retrofit, String paramName, Class<T> service, String expression) {
        Intrinsics.checkNotNullParameter(retrofit, paramName);
        T created = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(created, expression);
        return created;
    }

    public static StringBuilder builderOf(String start, Object value, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value);
        builder.append(end);
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendFloatAndChar(StringBuilder builder, float value, char end) {
        return appendAndBuild(builder, value, end);
    }

    public static String build(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String concat(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String concatParts(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String formatHeader(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String concat(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String concat(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String joinWith(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static <K, V> Map<K, V> unmodifiable(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }

    /** The same for the app's Retrofit holder, as the AppModule factories pass it. */
    public static <T> T createService(RetrofitClient retrofit, String paramName, Class<T> service, String expression) {
        return createService(retrofit.retrofit, paramName, service, expression);
    }

    /**
     * The ordinal of an enum that R8 unboxed to an int (ordinal + 1, as the map's zoom buttons keep
     * their positions: left, center, right; top, center, bottom), for a switch over it.
     */
    public static int resolveAnchor(int unboxed) {
        return unboxed - 1;
    }

    /** Ends a clipped draw: restores the canvas saved before it and gives the context back its size. */
    public static void restoreCanvas(androidx.compose.ui.graphics.drawscope.DrawContext context, long size) {
        context.getCanvas().restore();
        DrawHelpers.setSize(context, size);
    }
}
