/*
 * Sets a view's pointer to the system icon for an AndroidPointerIconType's type. Any other icon
 * gets the default system icon.
 */
package app.core;

import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public final void applyPointerIcon(View view, androidx.compose.ui.input.pointer.PointerIcon iconModule) {
        PointerIcon pointerIcon = iconModule instanceof AndroidPointerIconType
                ? PointerIcon.getSystemIcon(view.getContext(), ((AndroidPointerIconType) iconModule).getType())
                : PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_DEFAULT);
        // Skips the setter when the view already has an equal icon.
        if (Intrinsics.areEqual(view.getPointerIcon(), pointerIcon)) {
            return;
        }
        view.setPointerIcon(pointerIcon);
    }
}
