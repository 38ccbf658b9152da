package app.core;

import android.graphics.Typeface;

public final class TypefaceFactory {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    public final Typeface createTypeface(Typeface base, int weight, boolean italic) {
        // Needs API 28 or later, where this Typeface.create overload exists.
        return Typeface.create(base, weight, italic);
    }

    /** The platform default typeface at the weight and style (1 italic). */
    public final Typeface createDefault(WeightValue weight, int style) {
        return createTypeface(Typeface.DEFAULT, weight.weight, style == 1);
    }

    /** The platform's typeface of the family's name at the weight and style (1 italic). */
    public final Typeface createNamed(NamedFontFamily family, WeightValue weight, int style) {
        return createTypeface(Typeface.create(family.name, Typeface.NORMAL), weight.weight, style == 1);
    }
}
