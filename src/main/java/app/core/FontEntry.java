package app.core;

/** Compose's resource font: the font resource, its weight, its style (0 normal, 1 italic) and how it loads (LoadStrategy). */
public final class FontEntry {
    public final int resId;
    public final WeightValue weight;
    public final int style;
    public final int loadingStrategy;

    public FontEntry(int resId, WeightValue weight, int style, int loadingStrategy) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.loadingStrategy = loadingStrategy;
    }

    @Override
    public String toString() {
        return "ResourceFont(resId=" + resId + ", weight=" + weight + ", style=" + (style == 1 ? "Italic" : "Normal") + ')';
    }
}
