package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * The window insets of one view as Compose reads them (its window insets holder): one per view,
 * kept in viewStates. While something reads them it listens to the view's insets and keeps the
 * latest.
 */
public final class ViewState {
    public static final WeakHashMap viewStates = new WeakHashMap();

    public final View view;
    public int accessors;
    public WindowInsetsCompat insets;

    public ViewState(View view) {
        this.view = view;
    }

    /** The first reader starts listening to the view's insets. */
    public void incrementAccessors() {
        if (accessors++ == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
                insets = windowInsets;
                return windowInsets;
            });
            ViewCompat.requestApplyInsets(view);
        }
    }

    /** The last reader to leave stops the listening. */
    public void decrementAccessors() {
        if (--accessors == 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        }
    }
}
