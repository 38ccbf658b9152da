package app.core;

/** The libraries' R.styleable arrays, under the names the library copies read them by. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** Material's MaterialTextAppearance: android:letterSpacing, android:lineHeight, lineHeight. */
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.MaterialTextAppearance;
}
