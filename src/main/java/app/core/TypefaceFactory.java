package app.core;

import android.graphics.Typeface;

public final class TypefaceFactory {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    public final Typeface createTypeface(Typeface base, int weight, boolean italic) {
        // Needs API 28 or later, where this Typeface.create overload exists.
        return Typeface.create(base, weight, italic);
    }
}
