/*
 * Copies a TextView's text direction heuristic onto a StaticLayout.Builder. The heuristic is read
 * through ReflectionUtils.invokeOrDefault by method name, with FIRSTSTRONG_LTR passed as the
 * default.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class StaticLayoutDirection extends TextLayoutHelper {
    @Override
    public void applyLayoutBuilder(StaticLayout.Builder builder,
                                   TextView textView) {
        CompatUtils.setTextDirection(builder,
                (TextDirectionHeuristic) ReflectionUtils.invokeOrDefault(textView, "getTextDirectionHeuristic",
                        TextDirectionHeuristics.FIRSTSTRONG_LTR)
        );
    }
}
