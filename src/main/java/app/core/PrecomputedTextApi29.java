/*
 * Static helpers: one makes a PrecomputedText.Params builder for a TextPaint, the other builds the
 * params from it; call them in that order.
 */
package app.core;

/**
 * The platform's PrecomputedText params on API 29 and later.
 */
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextApi29 {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params build(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
