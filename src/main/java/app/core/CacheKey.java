/*
 * Wraps a font so that two keys match exactly when their fonts are equal, and hashes as the font
 * does.
 */
package app.core;

/** A typeface cache's key: the font. */
public final class CacheKey {
    public final FontEntry font;

    public CacheKey(FontEntry font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && ((CacheKey) other).font.equals(font);
    }

    @Override
    public int hashCode() {
        return font.hashCode();
    }
}
