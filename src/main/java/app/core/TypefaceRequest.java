package app.core;

/** Compose's typeface request: the family, weight, style and the synthesis allowed (1 weight, 2 style). */
public final class TypefaceRequest {
    public final FontFamilyBase fontFamily;
    public final WeightValue fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(FontFamilyBase fontFamily, WeightValue fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
