/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once at class load. Any
 * Throwable during the lookup leaves removeOnCancelMethod null, so callers must check for null.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ReflectionCache {
    public static final Method removeOnCancelMethod;

    static {
        Method n = null;
        try {
            n = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable ignored) {

        }
        removeOnCancelMethod = n;
    }
}
