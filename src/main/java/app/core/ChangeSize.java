/*
 * Holds the four settings of an animated size change as an immutable value: an alignment, a size
 * function, an animation spec and a clip flag. It provides field-by-field equality, hashing and a
 * readable string form.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;
import unnamed.CacheHelpersKt;

public final class ChangeSize {
    public final Alignment alignment;
    public final Function1 size;
    public final FiniteAnimationSpec animationSpec;
    public final boolean clip;

    public ChangeSize(Alignment alignment, Function1 size, FiniteAnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) obj;
        return Intrinsics.areEqual(this.alignment, changeSize.alignment) && Intrinsics.areEqual(this.size, changeSize.size) && Intrinsics.areEqual(this.animationSpec, changeSize.animationSpec) && this.clip == changeSize.clip;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 and encodes clip as 1231 or 1237, the values
        // Boolean.hashCode uses, so hashing stays consistent with equals. It throws
        // NullPointerException if any object field is null, whereas equals tolerates nulls.
        return ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31) + (this.clip ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChangeSize(alignment=");
        sb.append(this.alignment);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(", clip=");
        return CacheHelpersKt.appendBooleanAndChar(sb, this.clip, ')');
    }
}
