/*
 * Holds one default ComposableAction style, created once when the class loads.
 */
package app.core;

public abstract class Styles {
    public static final ComposableAction defaultStyle;

    static {
        defaultStyle = new ComposableAction(394855500, false, ComposeContentLambda2.TEXT_FIVE);
    }
}
