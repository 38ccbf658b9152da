package app.core;

/** Compose's FontFamily: the default one, one named by the platform, or a list of fonts. */
public abstract class FontFamilyBase {
}
