package app.core;

/**
 * R8's merged string and hash helpers: message concatenation (as Kotlin's string templates compile) and the steps of a data class's hashCode.
 */
public final class ErrorMessages {
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String message(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix and then value (the value comes first in the call). */
    public static String describe(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder prefix(String start) {
        return new StringBuilder(start);
    }

    /** The name of an enum value that R8 turned into an int. */
    public static String typeName(int value) {
        return String.valueOf(value);
    }

    /** One step of a hashCode: (hash + the float's hash) * multiplier. */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(int hash, float value, int multiplier) {
        return hashFloat(hash, value, multiplier);
    }

    /** Compose's FocusManager.clearFocus() with its default (not forced), as ResetTextAction calls it. */
    public static void clear(androidx.compose.ui.focus.FocusManager focusManager) {
        focusManager.clearFocus(false);
    }

    /** A new transaction of the fragment manager. */
    public static androidx.fragment.app.FragmentTransaction createTransaction(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.FragmentManager owner) {
        return manager.beginTransaction();
    }
}
