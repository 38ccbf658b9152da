package app.core;

import android.graphics.Typeface;

/** The typeface a font list falls back to when none of its fonts loads: the platform default at the asked weight and style. */
public final class FallbackResolver {
    public Object invoke(TypefaceRequest request) {
        return TypefaceFactory.INSTANCE.createTypeface(Typeface.DEFAULT, request.fontWeight.weight, request.fontStyle == 1);
    }
}
