/*
 * Static helpers for single-line (boring) text layout that pass their arguments straight to
 * PlatformCompat. measureMetrics gets boring metrics for some text, createBoringLayout builds a
 * BoringLayout from such metrics, and isFallbackEnabled reads one flag back from a layout that is
 * already built.
 */
package app.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayouts {

    /**
     * All eleven arguments reach PlatformCompat in the same order, and nothing is checked or
     * changed here.
     */
    public static final BoringLayout createBoringLayout(
        CharSequence text, TextPaint paint, int ellipsizedWidth, Layout.Alignment alignment, float textSize, float lineSpacingExtra, android.text.BoringLayout.Metrics boringMetrics, boolean paddingFilledRight, boolean paddingFilledLeft, TextUtils.TruncateAt parameters, int helper) {
        return PlatformCompat.createBoringLayout(text, paint, ellipsizedWidth, alignment, textSize, lineSpacingExtra, boringMetrics, paddingFilledRight, paddingFilledLeft, parameters, helper);
    }

    public static final boolean isFallbackEnabled(BoringLayout helper) {
        return helper.isFallbackLineSpacingEnabled();
    }

    /**
     * The metrics come straight from PlatformCompat.isBoring and are the type createBoringLayout
     * takes as boringMetrics.
     */
    public static final android.text.BoringLayout.Metrics measureMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return PlatformCompat.isBoring(text, paint, heuristic);
    }
}
