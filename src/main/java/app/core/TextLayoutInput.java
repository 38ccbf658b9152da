/*
 * Holds the ten inputs of one text layout as final fields: text, style, placeholders, line limit,
 * wrapping, overflow, density, direction, font resolver and packed constraints. It is a value
 * type, so two inputs count as equal, and hash alike, when every field matches. Overflow and
 * constraints are packed numbers, so TextOverflow and SizeSpec helpers compare and print them.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class TextLayoutInput {
    public final AnnotatedString text;
    public final TextStyleSpec style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    /**
     * Packed int; equality goes through TextOverflow.isSame, and toString prints it through
     * TextOverflow.describe rather than as a raw number.
     */
    public final int overflow;
    public final DensityScope density;
    public final LayoutDirection layoutDirection;
    public final FontResolver fontFamilyResolver;
    /**
     * Constraints packed into a long; equality goes through SizeSpec.isSame, and hashCode folds
     * its high and low 32 bits together.
     */
    public final long constraints;

    public TextLayoutInput(AnnotatedString text, TextStyleSpec style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityScope density, LayoutDirection layoutDirection, FontResolver fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    /**
     * Checks all ten fields in declaration order and stops at the first mismatch. layoutDirection
     * is an enum, so identity comparison is enough for it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput textLayoutInput = (TextLayoutInput) obj;
        if (!Intrinsics.areEqual(this.text, textLayoutInput.text) || !Intrinsics.areEqual(this.style, textLayoutInput.style) || !Intrinsics.areEqual(this.placeholders, textLayoutInput.placeholders) || this.maxLines != textLayoutInput.maxLines || this.softWrap != textLayoutInput.softWrap || !TextOverflow.isSame(this.overflow, textLayoutInput.overflow) || !Intrinsics.areEqual(this.density, textLayoutInput.density) || this.layoutDirection != textLayoutInput.layoutDirection || !Intrinsics.areEqual(this.fontFamilyResolver, textLayoutInput.fontFamilyResolver) || !SizeSpec.isSame(this.constraints, textLayoutInput.constraints)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and softWrap contributes 1231
        // or 1237, the values Boolean.hashCode uses. Any field added to equals must also be folded
        // in here so that equal inputs keep equal hashes.
        int result = (((((AndroidUtils.hashCombine(HashCodes.combine(this.text.hashCode() * 31, 31, this.style), this.placeholders, 31) + this.maxLines) * 31) + (this.softWrap ? 1231 : 1237)) * 31) + this.overflow) * 31;
        result = (this.density.hashCode() + result) * 31;
        result = (this.layoutDirection.hashCode() + result) * 31;
        result = (this.fontFamilyResolver.hashCode() + result) * 31;
        // Casting (c >>> 32) ^ c to int is the same fold Long.hashCode uses; it is added last,
        // with no further multiply.
        return (int) (this.constraints >>> 32 ^ this.constraints) + result;
    }

    /**
     * Lists every field, with overflow and constraints shown through their describe helpers.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("TextLayoutInput(text=");
        sb.append(this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", placeholders=");
        sb.append(this.placeholders);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", softWrap=");
        sb.append(this.softWrap);
        sb.append(", overflow=");
        sb.append(TextOverflow.describe(this.overflow));
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", fontFamilyResolver=");
        sb.append(this.fontFamilyResolver);
        sb.append(", constraints=");
        sb.append(SizeSpec.describe(this.constraints));
        sb.append(')');
        return sb.toString();
    }
}
