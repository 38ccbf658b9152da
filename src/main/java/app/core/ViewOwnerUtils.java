package app.core;

import androidx.compose.ui.node.Owner;

public abstract class ViewOwnerUtils {
    public static final int FLAG_NONE = 0;

    /**
     * Assumes the owner is an OwnerView; any other Owner makes the cast throw.
     */
    public static void showLayoutBounds(Owner owner) {
        ((OwnerView) owner).setShowLayoutBounds(true);
    }

}
