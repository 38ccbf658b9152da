package app.core;

/**
 * R8's merged small helpers: string ends, one-entry maps and their read-only copies.
 */
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Utils {
    /** The one contact of a contact answer the wake-word sheet opened the app with (CoreWakeWordActionHandler 1). */
    public static com.ixnevia.zigap.model.chat.Contact contactsSelection;

    public static String concat(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map copyOf(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
