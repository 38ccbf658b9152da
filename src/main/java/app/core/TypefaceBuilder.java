/*
 * Builds Typeface objects with the platform Font and FontFamily builders. The sources are
 * resource-based family entries, font provider URIs opened through the content resolver, or a
 * single resource file. In the first two paths, a font that fails to load is skipped and the rest
 * form one family. findBestFont then picks the member closest to the requested bold and italic
 * flags as the fallback builder's style. Stream and FontInfo lookups throw, and any other failure
 * returns null.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceBuilder extends PlayerHolder3 {
    /**
     * The distance is 2 for a slant mismatch plus one per whole 100 weight units. For example, a
     * request for 700 upright against 400 italic gives 2 + 3 = 5.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2) + (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100);
    }

    public static Font findBestFont(FontFamily fontFamily, int i) {
        int weight;
        int slant;
        // Bit 1 of the style flags asks for weight 700, otherwise 400. Bit 2 asks for slant 1,
        // which is italic.
        if ((i & 1) != 0) {
            weight = 700;
        } else {
            weight = 400;
        }
        if ((i & 2) != 0) {
            slant = 1;
        } else {
            slant = 0;
        }
        FontStyle fontStyle = new FontStyle(weight, slant);
        // Starts from the first font, so the family must not be empty. Only a strictly smaller
        // distance replaces it, so ties keep the earlier font. For example, for a 700 request,
        // fonts at 500 and 900 both score 2 and the 500 font wins.
        Font font = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, font.getStyle());
        for (int i3 = 1; i3 < fontFamily.getSize(); i3++) {
            Font font2 = fontFamily.getFont(i3);
            int distance = styleDistance(fontStyle, font2.getStyle());
            if (distance < bestDistance) {
                font = font2;
                bestDistance = distance;
            }
        }
        return font;
    }

    @Override
    public final FontInfo findBestInfo(FontInfo[] fonts, int i) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFamilyEntry(Context context, FontFamilyEntry familyEntry, Resources resources, int i) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileEntry fileEntry : familyEntry.entries) {
                try {
                    // Weight, italic flag, collection index and variation settings all come from
                    // the entry. A font whose file fails with IOException is skipped.
                    Font font = new Font.Builder(resources, fileEntry.resourceId).setWeight(fileEntry.weight).setSlant(fileEntry.italic ? 1 : 0).setTtcIndex(fileEntry.ttcIndex).setFontVariationSettings(fileEntry.variationSettings).build();
                    // The first font that loads seeds the family builder, and later ones are added
                    // to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }
            // If no entry could be loaded, there is no family to build.
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, i).getStyle()).build();
        } catch (Exception ignored) {
            // Any other failure, such as a rejected family or style, yields null instead of
            // throwing.
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo fontInfo : fonts) {
                try {
                    // Opens each provider URI read-only. A null descriptor skips that font.
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (descriptor == null) {
                        continue;
                    }
                    try {
                        Font font = new Font.Builder(descriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable error) {
                        // If building fails, the descriptor is closed and any close failure is
                        // attached as suppressed before rethrowing. An IOException then skips this
                        // font, and other exceptions reach the outer catch and return null.
                        try {
                            descriptor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    // On success the descriptor is closed right after the font is built.
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
            if (builder != null) {
                FontFamily family = builder.build();
                // Same selection as the resource path: the member nearest the requested style
                // becomes the typeface style.
                return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, i).getStyle()).build();
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourceFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Builds a one-font family and takes the style from the font itself. Any failure
            // returns null.
            Font font = new Font.Builder(resources, i).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }
}
