/*
 * Thin setter facade over a command message builder: each setter first calls ensureMutable, then
 * writes the label, offset or text through CommandBuilder's static setters on the inherited
 * builder.
 */
package app.core;

public final class BridgeCommandSender extends BridgeBase {
    public BridgeCommandSender(ProtoMessage message) {
        super(message);
    }

    public final void setLabel(String str) {
        ensureMutable();
        CommandBuilder.setLabel((CommandBuilder) this.builder, str);
    }

    public final void setOffset(long j) {
        ensureMutable();
        CommandBuilder.setOffset((CommandBuilder) this.builder, j);
    }

    public final void setText(String str) {
        ensureMutable();
        CommandBuilder.setText((CommandBuilder) this.builder, str);
    }
}
