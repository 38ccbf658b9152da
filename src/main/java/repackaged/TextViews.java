/*
 * Hands every argument of a text call, in order, to app.core.TextKt.Text, so Java callers pass
 * colours and text units as long values and style pieces as Object.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import app.core.TextKt;

/** material3's Text with packed colours and units (TextKt.Text), as the grab-bag calls it. */
public final class TextViews {
    private TextViews() {
    }

    /**
     * fontStyle, textAlign, onTextLayout and style are typed Object, so their types are checked
     * only inside TextKt.Text. changed, changed1 and defaults are the composer's flag words.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration decoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed,
            int changed1, int defaults) {
        TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
