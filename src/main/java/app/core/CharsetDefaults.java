package app.core;

import com.google.common.base.Charsets;

import java.nio.charset.Charset;

/** The charset media3's bit reader reads strings in (Guava's Charsets.UTF_8). */
public final class CharsetDefaults {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetDefaults() {
    }
}
