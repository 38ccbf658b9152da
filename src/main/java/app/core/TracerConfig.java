package app.core;

/**
 * Stateless singleton. All instances are equal and share a fixed hash, so extra instances match
 * INSTANCE.
 */
public final class TracerConfig {
    public static final TracerConfig INSTANCE = new TracerConfig();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TracerConfig)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1001100;
    }

    public final String toString() {
        return "TracerConfig{enabled=true}";
    }
}
