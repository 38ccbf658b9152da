package app.core;

/** A rounded rectangle's outline (Compose's Outline.Rounded). */
public final class RoundedOutline extends ShapeOutline {
    public final RoundedRect roundRect;

    public RoundedOutline(RoundedRect roundRect) {
        this.roundRect = roundRect;
    }
}
