package app.core;

/** Compose's generic font family named for the platform (sans-serif, serif, monospace, cursive). */
public final class NamedFontFamily extends FontFamilyBase {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }
}
