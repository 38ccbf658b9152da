package app.core;

import java.lang.reflect.Type;

/**
 * Kotlin's Reflection.renderLambdaToString: a lambda as the function type it implements, without
 * the kotlin.jvm.functions. prefix (its class name when it implements none).
 */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String renderLambdaToString(Object lambda) {
        Type[] types = lambda.getClass().getGenericInterfaces();
        String result = types.length > 0 ? types[0].toString() : lambda.getClass().getName();
        if (result.startsWith("interface ")) {
            result = result.substring("interface ".length());
        }
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }
}
