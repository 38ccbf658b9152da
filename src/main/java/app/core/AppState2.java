package app.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.gson.internal.$Gson$Types;

/**
 * Shared state and helpers that the decompiled code reaches under this one name. The type helpers
 * hand on to Gson's own $Gson$Types.
 */
public class AppState2 {
    public static final Type[] EMPTY_TYPES = new Type[0];

    /**
     * Hands an element a channel could not deliver to its handler (kotlinx's
     * callUndeliveredElementCatchingException): a failure of the handler comes back wrapped, added
     * to the one given; null when it ran cleanly.
     */
    public static IllegalStateExceptionWrapper wrapException(kotlin.jvm.functions.Function1 onUndelivered, Object element, IllegalStateExceptionWrapper previous) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable t) {
            if (previous != null && previous.getCause() != t) {
                previous.addSuppressed(t);
                return previous;
            }
            return new IllegalStateExceptionWrapper("Exception in undelivered element handler for " + element, t);
        }
        return previous;
    }

    /** Rejects a primitive class, which no wildcard bound may be. */
    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    /** A card-pay answer waiting to be shown; ChatAdapter2 inserts it unless it has come with the list. */
    public static com.ixnevia.zigap.model.chat.Chat pendingChat;

    /** The app's event bus: Kotlin callers send with {@code AppState2.emit(event)}. */
    public static final AppEventEmitter emit = new AppEventEmitter();
}
