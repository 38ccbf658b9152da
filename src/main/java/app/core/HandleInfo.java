package app.core;

/** Where a text handle stands (Compose's SelectionHandleInfo): its kind, packed position, anchor and visibility. */
public final class HandleInfo {
    public final HandleKind handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public HandleInfo(HandleKind handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
