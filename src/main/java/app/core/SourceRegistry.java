package app.core;

/** Glide's model loader registry under R8's name (DelegatingHolder kind 20 holds one); kind picks its role. */
public final class SourceRegistry {
    public final int kind;

    public SourceRegistry(int kind) {
        this.kind = kind;
    }
}
