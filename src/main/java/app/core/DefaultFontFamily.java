package app.core;

/** Compose's default font family: the platform's default typeface. */
public final class DefaultFontFamily extends FontFamilyBase {
}
