package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.Spring;

import com.bumptech.glide.util.Preconditions;

/** R8's merged class of static checks; the members its callers use hand on to Glide's Preconditions. */
public final class BackpressureHelper {
    private BackpressureHelper() {
    }

    /** The owner a drag-and-drop node is attached to (DispatchFunction case 6). */
    public static AndroidOwner getOwnerOf(LayoutNodeRef node) {
        return node.getOwner();
    }

    public static <T> T checkNotNull(T arg, String message) {
        return Preconditions.checkNotNull(arg, message);
    }

    /** Kotlin's Throwable.addSuppressed: attaches the later failure to the first. */
    public static void addSuppressed(Throwable error, Throwable later) {
        kotlin.ExceptionsKt.addSuppressed(error, later);
    }

    /** Compose's Animatable(initialValue) of a float, as OtpResendState makes its animated values. */
    public static Animatable<Float, AnimationVector1D> create(float initialValue) {
        return AnimatableKt.Animatable(initialValue, Spring.DefaultDisplacementThreshold);
    }

    /** A modifier node's current value of a composition local (Compose's currentValueOf). */
    public static Object lookup(Object node, CompositionKey key) {
        return androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(
                (androidx.compose.ui.node.CompositionLocalConsumerModifierNode) node, key.local);
    }

    /** Kotlin's require failure: throws IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The player's repeat icon (ComposeContentLambda2 case 15): material's extended set, whose Repeat it is, is not in
     * the build; the core set's Refresh stands in.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector repeatIcon() {
        return androidx.compose.material.icons.filled.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
