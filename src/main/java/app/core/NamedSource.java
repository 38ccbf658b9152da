package app.core;

/** A kind of window insets as Compose names it (WindowInsetsCompat.Type's type and its name). */
public final class NamedSource {
    public final int type;
    public final String name;

    public NamedSource(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
