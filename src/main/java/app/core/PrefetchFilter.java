/*
 * Input plugin whose createSession handles two cases. For reversed requests it records whether the
 * parent block is a ParagraphBlock or VisitorNode2; otherwise it offsets by threshold once depth
 * reaches it. isCompatible then uses that flag to clear skipping on the pending node.
 */
package app.core;

public final class PrefetchFilter extends InputPlugin {
    public final int threshold;
    public boolean filtered;
    public final VisitorNode2 pending;

    public PrefetchFilter(int threshold) {
        this.pending = new VisitorNode2();
        this.threshold = threshold;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isCompatible(BlockNode action) {
        // Runs only after a reversed createSession set filtered; the method accepts every action.
        if (this.filtered) {
            BlockNode action2 = (BlockNode) this.pending.node;
            if (action2 instanceof SkippableBlock) {
                ((SkippableBlock) action2).skipping = false;
            }
        }
        return true;
    }

    @Override
    public BlockNode createInputConnection() {
        return this.pending;
    }

    @Override
    public InputSession createSession(InputSessionRequest request) {
        ComposeRequest composeRequest = (ComposeRequest) request;
        BlockNode ep;
        int i;

        if (composeRequest.reversed) {
            if (this.pending.child == null) return null;
            ep = composeRequest.parent().getParentBlock();
            boolean flag = ep instanceof ParagraphBlock || ep instanceof VisitorNode2;
            this.filtered = flag;
            return InputSession.of(composeRequest.position);
        }

        if (composeRequest.depth >= this.threshold) {
            // E.g. threshold 3, depth 5 and offset 10 give a session of (-1, 13, false); a depth
            // below threshold gives null.
            i = composeRequest.offset + this.threshold;
            return new InputSession(-1, i, false);
        }
        return null;
    }
}
