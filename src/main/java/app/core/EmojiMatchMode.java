/*
 * Wraps an int emoji support match mode with value-based equality, the value itself as the hash,
 * and a readable name: 0 is Default, 1 is None, 2 is All, and anything else is Invalid.
 */
package app.core;

public final class EmojiMatchMode {
    public final int value;

    public EmojiMatchMode(int i) {
        this.value = i;
    }

    public static String asString(int i) {
        if (i == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (i == 1) {
            return "EmojiSupportMatch.None";
        }
        if (i == 2) {
            return "EmojiSupportMatch.All";
        }
        // For example, asString(7) gives Invalid(value=7).
        return "Invalid(value=" + i + ')';
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof EmojiMatchMode) || this.value != ((EmojiMatchMode) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return asString(this.value);
    }
}
