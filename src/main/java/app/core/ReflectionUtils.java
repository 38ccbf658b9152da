package app.core;

/**
 * Calls a no-argument method by name, with a default when it can't be called (as AppCompat's text view helper does).
 */
public class ReflectionUtils {
    public static Object invokeOrDefault(Object target, String methodName, Object defaultValue) {
        try {
            java.lang.reflect.Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
