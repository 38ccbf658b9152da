package app.core;

/**
 * The scope a cached drawing is built in (Compose's CacheDrawScope): its density, the size and layout
 * direction it caches for, and onDraw, which keeps the block that draws.
 */
public final class CachedDrawScope implements ScreenDensity {
    private final float density;
    public final Params cacheParams;

    public CachedDrawScope(float density, Params cacheParams) {
        this.density = density;
        this.cacheParams = cacheParams;
    }

    @Override
    public float density() {
        return density;
    }

    public DrawTransformer onDraw(OneArgFunction block) {
        return new DrawTransformer(block);
    }

    /** The size (a packed Size) and layout direction a cache is built for. */
    public interface Params {
        long size();

        LayoutDir getLayoutDirection();
    }
}
