/*
 * View that always reports 0 as its window system UI visibility flags.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class SpacerView extends View {
    public SpacerView(Context context) {
        super(context);
    }

    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }
}
