/*
 * A text view whose text appearance may also set a line height read from the appearance style,
 * when the theme enables it.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnevia.zigap.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // The theme flag is read with true as its default; when it resolves to false, only the
        // standard appearance is applied.
        if (ThemeAttrs.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.TEXT_APPEARANCE);
            Context context2 = getContext();
            // -1 means no line height resolved yet. Example: if index 1 gives -1 and index 2 gives
            // 24, the line height becomes 24; if both give -1, the line height is left untouched.
            int i2 = -1;
            // Uses the first line height attribute that resolves to a value
            for (int i4 : new int[]{1, 2}) {
                if (i2 < 0) {
                    i2 = AnimatedContentComposable.readDimensionPixelSize(context2, obtainStyledAttributes, i4, -1);
                }
            }
            // The typed array is recycled before it goes out of use, as TypedArray requires.
            obtainStyledAttributes.recycle();
            if (i2 >= 0) {
                setLineHeight(i2);
            }
        }
    }
}
