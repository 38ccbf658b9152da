package app.core;

/** Window insets of fixed sizes with a name (Compose's value insets). */
public final class PaddedSource {
    public final Padding padding;
    public final String name;

    public PaddedSource(Padding padding, String name) {
        this.padding = padding;
        this.name = name;
    }
}
