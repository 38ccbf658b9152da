package app.core;

/** Compose's LayoutDirection. */
public enum LayoutDir {
    Ltr,
    Rtl
}
