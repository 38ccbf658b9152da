/*
 * Turns an HTML string into styled text using HtmlCompat's legacy mode, which separates block
 * elements with blank lines.
 */
package app.core;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;

/** androidx's HtmlCompat.fromHtml in its legacy mode. */
public final class HtmlCompat2 {
    private HtmlCompat2() {
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
