/*
 * Wraps an AndroidOwner as an InterceptorKey; the constructor throws if Dispatchers2.INSTANCE is
 * null.
 */
package app.core;

public final class InterceptorBinding implements InterceptorKey {
    public final AndroidOwner interceptor;

    public InterceptorBinding(AndroidOwner interceptor) {
        this.interceptor = interceptor;
        Dispatchers2.INSTANCE.getClass();
    }
}
