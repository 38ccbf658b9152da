package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsBase IMPL = null;
    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT < 23) {
            IMPL = new ViewUtilsBase();
        } else {
            IMPL = new ViewUtilsApi23();
        }
        TRANSLATION_ALPHA = new IndexedProperty(Float.class, "translationAlpha", 11);
        new IndexedProperty(Rect.class, "clipBounds", 12);
    }

    public static void setLeftTopRightBottom(View view, int i4, int i5, int i6, int i7) {
        IMPL.setLeftTopRightBottom(view, i4, i5, i6, i7);
    }

    public static void setTransitionAlpha(View view, int i4) {
        IMPL.setTransitionVisibility(view, i4);
    }

    /**
     * Lets a screen's root view draw under the transparent status bar (LoginActivity makes it so)
     * while keeping its content clear of the system bars: their insets become its padding.
     */
    public static void prepareRootView(View root) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
