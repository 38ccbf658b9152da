package app.core;

/** Which window insets a sheet pads by: a type and the sides (ComposeNodes.insetsPadding reads them). */
public final class WindowInsetsSpec {
    public final int type;
    public final int sides;

    public WindowInsetsSpec(int type, int sides) {
        this.type = type;
        this.sides = sides;
    }
}
