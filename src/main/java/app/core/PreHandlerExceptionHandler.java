/*
 * Forwards coroutine exceptions to the thread's uncaught-exception pre-handler, only on Android
 * API 26 and 27. The reflective lookup of Thread.getUncaughtExceptionPreHandler is cached in
 * _preHandler after the first call. When that method is absent or not public static, or returns
 * something other than a handler, nothing is forwarded.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends KeyedElement implements ExceptionHandler {
    /**
     * Starts as this, meaning not yet looked up; afterwards it holds the found Method or null.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(AlignmentHorizontal.handlerKey);
    }

    @Override
    public void handleException(Chain context, Throwable exception) {
        try {
            // For example, on API 28 or API 25 the method returns before any reflection.
            if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
                return;
            }
            Object obj = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                _preHandler = method;
            }
            // A null result, or one that is not an UncaughtExceptionHandler, leaves handler null
            // and skips forwarding.
            Object preHandler = method != null ? method.invoke(null) : null;
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
