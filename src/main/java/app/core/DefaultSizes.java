/*
 * Shared layout defaults: a padding key built from ContentFactory.DEFAULT, and a size that
 * packFloats builds from 48 and 48.
 */
package app.core;

public abstract class DefaultSizes {
    public static final TypographyKey defaultPadding = new TypographyKey(ContentFactory.DEFAULT);
    public static final long defaultSize = ChatMusicUi.packFloats(48f, 48f);
}
