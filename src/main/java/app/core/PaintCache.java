package app.core;

import java.util.HashMap;

/** The formula renderer's shared cache (reading it loads its class before a scale is computed). */
public final class PaintCache {
    public static final HashMap cache = new HashMap();
}
