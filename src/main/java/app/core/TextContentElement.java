package app.core;

/**
 * A container that accepts only TextContent children and appends them to children; any other child
 * throws XmlParseException naming it.
 */
public abstract class TextContentElement extends Container
{
    @Override
    public final void addChild(final ReplyBase replyBase) throws XmlParseException {
        if (replyBase instanceof TextContent) {
            this.children.add(replyBase);
            return;
        }
        throw new XmlParseException("Text content elements cannot contain " + replyBase + " elements.");
    }
}
