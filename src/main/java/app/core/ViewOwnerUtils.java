package app.core;

import androidx.compose.ui.node.Owner;

public abstract class ViewOwnerUtils {
    public static final int FLAG_NONE = 0;

    /**
     * Assumes the owner is the AndroidComposeView; any other Owner makes the call throw.
     */
    public static void showLayoutBounds(Owner owner) {
        AndroidOwner.of(owner).setShowLayoutBounds(true);
    }

}
