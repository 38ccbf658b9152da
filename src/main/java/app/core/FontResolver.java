package app.core;

/**
 * Compose's font family resolver: font list families go through fontListResolver and load with
 * platformLoader, falling back to fallback; the others go to platformResolver (MultiActionLambda 27).
 */
public final class FontResolver {
    public final FontListResolver fontListResolver;
    public final PlatformFontLoader platformLoader;
    public final FallbackResolver fallback;
    public final PlatformResolver platformResolver;

    public FontResolver(FontListResolver fontListResolver, PlatformFontLoader platformLoader, FallbackResolver fallback, PlatformResolver platformResolver) {
        this.fontListResolver = fontListResolver;
        this.platformLoader = platformLoader;
        this.fallback = fallback;
        this.platformResolver = platformResolver;
    }
}
