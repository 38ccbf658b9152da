/*
 * Holds a TextPaint, a text direction, a break strategy and a hyphenation frequency, built either
 * from raw values or from PrecomputedText.Params. equals compares the paint's measuring attributes
 * one by one rather than comparing paint identity, and which attributes count depends on the SDK
 * level. hashCode hashes the size, scale, skew, spacing, flags, locales, typeface, elegant height,
 * direction, break strategy and hyphenation frequency. toString prints these attributes plus the
 * font variation settings on newer devices.
 */
package app.core;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import j$.util.Objects;

public final class TextLayoutConfig {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    /**
     * The textPaint is stored by reference, so later changes to that paint change this config's
     * equality and hash.
     */
    public TextLayoutConfig(TextPaint textPaint,
                     TextDirectionHeuristic textDir,
                     int breakStrategy,
                     int hyphenationFrequency
    ) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Params are built once on API 29+; the result is not kept.
            PrecomputedTextApi29.build(PrecomputedTextApi29.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TextLayoutConfig)) {
            return   false;

        }

        TextLayoutConfig that = (TextLayoutConfig) obj;

        // Break strategy and hyphenation frequency count only on SDK 23 or later; below that, two
        // configs that differ only in these are equal.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.breakStrategy != that.breakStrategy
                    || hyphenationFrequency != that.hyphenationFrequency) {
                return false;
            }
        }

        // Float attributes are compared with !=, so values must match exactly; for example, text
        // size 14.0 and 14.000001 differ. Font feature settings use TextUtils.equals, so two null
        // settings match.
        if (this.textPaint.getTextSize() != that.textPaint.getTextSize()
                || textPaint.getTextScaleX() != that.textPaint.getTextScaleX()
                || textPaint.getTextSkewX() != that.textPaint.getTextSkewX()
                || textPaint.getLetterSpacing() != that.textPaint.getLetterSpacing()
                || !TextUtils.equals(textPaint.getFontFeatureSettings(),
                                                           that.textPaint.getFontFeatureSettings())
                || textPaint.getFlags() != that.textPaint.getFlags()
                || textPaint.isElegantTextHeight() != that.textPaint.isElegantTextHeight()
        ) {
            return false;
        }

        // On SDK 24 or later the full locale list is compared; earlier versions compare the single
        // text locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList textLocales = textPaint.getTextLocales();
            if (!CompatUtils.areEqual(that.textPaint.getTextLocales(), textLocales)) {
                return false;
            }
        } else {
            // This side's locale must be non-null here, since equals is called on it.
            if (!textPaint.getTextLocale().equals(that.textPaint.getTextLocale())) {
                return false;
            }
        }

        // A null typeface matches only another null typeface.
        if (textPaint.getTypeface() == null) {
            if (that.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!this.textPaint.getTypeface().equals(that.textPaint.getTypeface())) {
            return false;
        }

        // Text direction heuristics are compared by identity, not by equals.
        if (this.textDirection != that.textDirection) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        TextDirectionHeuristic textDirection = this.textDirection;

        // Uses the locale list on SDK 24 or later and the single locale below that, matching the
        // choice in equals. Font feature settings are left out of the hash.
        if (Build.VERSION.SDK_INT >= 24) {
            return Objects.hash(textPaint.getTextSize(),
                    textPaint.getTextScaleX(),
                    textPaint.getTextSkewX(),
                    textPaint.getLetterSpacing(),
                    textPaint.getFlags(),
                    textPaint.getTextLocales(),
                    textPaint.getTypeface(),
                    textPaint.isElegantTextHeight(),
                    textDirection,
                    breakStrategy,
                    hyphenationFrequency);
        }
        return Objects.hash(textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocale(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            builder.append(", textLocale=" + textPaint.getTextLocale());
        }
        builder.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are printed only on SDK 26 or later and never affect equals or
        // hashCode.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + textDirection);
        builder.append(", breakStrategy=" + breakStrategy);
        builder.append(", hyphenationFrequency=" + hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
    /**
     * Copies the paint, direction, break strategy and hyphenation frequency from existing params.
     * Unlike the other constructor, it builds no new params on SDK 29.
     */
    public TextLayoutConfig(PrecomputedText.Params params)
 {

     this.textPaint = params.getTextPaint();
     this.textDirection =
                (params.getTextDirection());
        breakStrategy = (params.getBreakStrategy());
        hyphenationFrequency = (params.getHyphenationFrequency());
    }
}
