package app.core;

/**
 * A class R8 merged several into: the helpers below, under the names their callers use.
 */
public final class LifecycleScopes {

    private LifecycleScopes() {
    }

    /** The one request as the list body the onboarding profile call takes. */
    public static java.util.List toBody(Object request) {
        return java.util.Collections.singletonList(request);
    }

    /** androidx's bundleOf, for the key-value pairs as R8 left them (Pair3). */
    public static android.os.Bundle bundleOf(Pair3... pairs) {
        kotlin.Pair[] kotlinPairs = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new kotlin.Pair(pairs[i].first, pairs[i].second);
        }
        return androidx.core.os.BundleKt.bundleOf(kotlinPairs);
    }

    /** One element as a list (kotlin's listOf). */
    public static <T> java.util.List<T> listOf(T element) {
        return java.util.Collections.singletonList(element);
    }

    /** One id as a list (kotlin's listOf), as the notification detail marks its promotion seen. */
    public static java.util.List<Integer> of(int id) {
        return java.util.Collections.singletonList(id);
    }

    /** A task already ended with value (Play services' Tasks.forResult), as MultiHandler's complete gives it. */
    public static LocationTask immediate(Object value) {
        return new LocationTask(com.google.android.gms.tasks.Tasks.forResult(value));
    }
}
