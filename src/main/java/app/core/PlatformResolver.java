package app.core;

/** Compose's platform font family adapter: makes default and named families' typefaces with its factory. */
public final class PlatformResolver {
    public final Object typefaceFactory;

    public PlatformResolver(TypefaceFactory typefaceFactory) {
        this.typefaceFactory = typefaceFactory;
    }
}
