/*
 * A value key for typeface lookups. Two requests are equal only when all five fields match, and
 * hashCode combines the same five, so a request can key a HashMap such as FontResultCache's
 * results.
 */
package app.core;

import java.util.Objects;

/** What a typeface is looked up by (Compose's TypefaceRequest): family, style kind, font style, weight, synthesis. */
public final class FontLookupRequest {
    public final Object family;
    public final TextStyleKind style;
    public final int fontStyle;
    public final int weight;
    public final Object synthesize;

    public FontLookupRequest(Object family, TextStyleKind style, int fontStyle, int weight, Object synthesize) {
        this.family = family;
        this.style = style;
        this.fontStyle = fontStyle;
        this.weight = weight;
        this.synthesize = synthesize;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof FontLookupRequest)) {
            return false;
        }
        FontLookupRequest that = (FontLookupRequest) other;
        // fontStyle and weight are ints compared with ==. The three object fields go through
        // Objects.equals, which counts two nulls as equal.
        return Objects.equals(family, that.family) && Objects.equals(style, that.style)
                && fontStyle == that.fontStyle && weight == that.weight && Objects.equals(synthesize, that.synthesize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, style, fontStyle, weight, synthesize);
    }
}
