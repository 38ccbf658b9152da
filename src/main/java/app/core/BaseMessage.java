package app.core;

/**
 * Text forms of the app's messages for debugging.
 */
public final class BaseMessage {
    public static String toDebugString(int indent, java.util.Map values) {
        return String.valueOf(values);
    }
}
