package app.core;

/** A draw scope over a canvas (Compose's CanvasDrawScope), as the cached border draws offscreen. */
public final class OffscreenDrawScope implements ScreenDensity {
    public final DrawParams params = new DrawParams();
    public final DrawingContext context = new DrawingContext(params);

    public long size() {
        return params.size;
    }

    /** The packed Offset of the size's centre. */
    public long center() {
        return OffsetPack.pack(SizeUnpack.width(params.size) / 2.0F, SizeUnpack.height(params.size) / 2.0F);
    }

    @Override
    public float density() {
        return params.density != null ? params.density.density() : 1.0F;
    }
}
