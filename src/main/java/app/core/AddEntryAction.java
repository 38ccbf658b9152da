/*
 * Visitor step that, on each block, adds a linkifier built from index to the render context's
 * LinkifyConfig; superscript is always false, so the linkifier is always a LinkifyBase.
 */
package app.core;

public final class AddEntryAction extends TextVisitor {
    public final int index;
    public final boolean superscript;

    public AddEntryAction(int i) {
        this.index = i;
        this.superscript = false;
    }

    public static AddEntryAction createDefault() {
        return new AddEntryAction(7);
    }

    @Override // app.core.TextVisitor
    public final void visitBlock(LoadMoreBinding renderContext) {
        ((LinkifyConfig) renderContext.getExtension(LinkifyConfig.class)).linkifiers.add(this.superscript ? new TextLinkifier(this.index) : new LinkifyBase(this.index));
    }
}
