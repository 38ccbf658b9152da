package app.core;

/** How text that does not fit ends (Compose's TextOverflow: 1 clip, 2 ellipsis, 3 visible). */
public final class TextOverflowValue {
    public final int value;

    public TextOverflowValue(int value) {
        this.value = value;
    }
}
