/*
 * Applies a fixup list to a separate slot store, then moves the result into the target slots at an
 * anchor. It reads three arguments: the anchor at 0, the source slots at 1 and the fixups at 2. It
 * opens a writer on the source, runs and flushes the fixup operations through it and closes it,
 * and only after that inserts the content found at the anchor's index.
 */
package app.core;

public final class FixupListOperation extends ArgumentBase {
    public static final FixupListOperation DEFAULT_INSTANCE = new FixupListOperation(0, 3, 1);

    public FixupListOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(Canvas4 canvas4, ApplierType applierType, MeasureInfo measureInfo, MeasureSink measureSink) {
        SlotStore slots = (SlotStore) canvas4.getArg(1);
        SlotAnchor anchor = (SlotAnchor) canvas4.getArg(0);
        FixupHolder fixups = (FixupHolder) canvas4.getArg(2);
        MeasureInfo writer = slots.openWriter();
        try {
            if (!fixups.pending.isEmpty()) {
                AnimatedContentComposable.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
                throw null;
            }
            fixups.operations.executeAndFlush(applierType, writer, measureSink);
        } catch (Throwable th) {
            // On failure the writer is closed with false and the error is rethrown; close(true)
            // happens only on success, before the insert begins.
            writer.close(false);
            throw th;
        }
        writer.close(true);
        measureInfo.beginInsert();
        anchor.getClass();
        measureInfo.moveFrom(slots, slots.anchorIndex(anchor));
        measureInfo.endInsert();
    }

    @Override
    public final String paramName(int i) {
        if (Assert.matches(i, 0)) {
            return "anchor";
        }
        if (Assert.matches(i, 1)) {
            return "from";
        }
        if (Assert.matches(i, 2)) {
            return "fixups";
        }
        return super.paramName(i);
    }
}
