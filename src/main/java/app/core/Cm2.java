package app.core;

import java.util.Collections;
import java.util.List;

/** R8's name of Kotlin's listOf(element) (H) and Play services' task builders (y, q). */
public final class Cm2 {
    private Cm2() {
    }

    public static <T> List<T> H(T element) {
        return Collections.singletonList(element);
    }

    /** Play services' Tasks.forResult: a task already completed with the value. */
    public static <T> com.google.android.gms.tasks.Task<T> y(T value) {
        return com.google.android.gms.tasks.Tasks.forResult(value);
    }

    /** Play services' Tasks.call: a task of the callable's result, run on the executor. */
    public static <T> com.google.android.gms.tasks.Task<T> q(java.util.concurrent.Executor executor, java.util.concurrent.Callable<T> callable) {
        return com.google.android.gms.tasks.Tasks.call(executor, callable);
    }
}
