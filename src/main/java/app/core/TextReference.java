/*
 * Text element for the tref tag, holding a refName and a target that getTarget returns; neither
 * field is assigned here.
 */
package app.core;

public final class TextReference extends TextContentElement implements TextContent {
    public String refName;
    public TextTarget target;

    @Override
    public final TextTarget getTarget() {
        return this.target;
    }

    @Override
    public final String getTagName() {
        return "tref";
    }
}
