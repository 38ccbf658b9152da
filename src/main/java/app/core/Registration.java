package app.core;

/**
 * One entry of a Registry, keyed by its kind: Registry.DEFAULT holds the kind 1 entry and PRESET
 * (kind 0).
 */
public final class Registration {
    public static final Registration PRESET = new Registration(0);
    public final int kind;

    public Registration(int kind) {
        this.kind = kind;
    }

    /** The key that a Registry files this entry under. */
    public Object key() {
        return Integer.valueOf(this.kind);
    }
}
