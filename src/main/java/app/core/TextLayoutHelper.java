/*
 * Base text layout helper whose builder hook does nothing here.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutHelper {
    public void applyLayoutBuilder(StaticLayout.Builder builder, TextView view) {
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        // Calls getHorizontallyScrolling reflectively and falls back to false.
        return ((Boolean) ReflectionHelper.invokeOrDefault(
                textView, "getHorizontallyScrolling", Boolean.FALSE)).booleanValue();
    }

}
