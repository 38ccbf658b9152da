package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * material3's Text as MiscUtils calls it, in its compiled form (text, modifier, colour, font size,
 * style, weight, family, letter spacing, decoration, overflow, line height, alignment, soft wrap,
 * max lines, min lines, layout callback, style, composer, changed flags, defaults mask): the
 * arguments the album list sets (modifier, colour, font size, overflow, max lines, style) hand on.
 */
public final class TextComponents {
    private TextComponents() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object decoration, TextOverflowValue overflow, long lineHeight,
                            int align, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style,
                            Composer composer, int changed, int changed1, int defaults) {
        MiscUtilsContent.text(text, modifier != null ? modifier : ModifierCompanion.INSTANCE, color, fontSize,
                overflow != null ? overflow.value : 1, maxLines, style, composer, 0);
    }
}
