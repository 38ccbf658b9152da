/*
 * Finds Throwable's public addSuppressed method taking one Throwable, once at class load, through
 * reflection. The field stays null if no such method is found.
 */
package app.core;

import java.lang.reflect.Method;

import app.core.cw0;

public abstract class ThrowableReflection {

    public static final Method addSuppressedMethod;

    static {
        // getMethods lists public methods, including inherited ones; only a name match with
        // exactly one parameter of type Throwable is accepted.
        Method[] methods = Throwable.class.getMethods();
        cw0.s(methods);
        Method found = null;
        for (Method method : methods) {
            if (cw0.h(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                cw0.v(parameterTypes, "getParameterTypes(...)");
                Object parameterType;
                // Any other parameter count gives null, so the type comparison below fails.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                } else {
                    parameterType = null;
                }
                if (cw0.h(parameterType, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        for (Method method : methods) {
            if (cw0.h(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
