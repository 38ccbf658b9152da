package app.core;

/** Compose's layout node as MultiActionLambda 8 sets it up: the modifier it is drawn and laid out with. */
public final class UiLayoutNode {
    public Matcher2 modifier;

    public void setModifier(Matcher2 modifier) {
        this.modifier = modifier;
    }
}
