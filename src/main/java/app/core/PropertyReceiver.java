package app.core;

/** What semantics properties are set on (Compose's SemanticsPropertyReceiver). */
public interface PropertyReceiver {
    void set(PropertyKey key, Object value);
}
