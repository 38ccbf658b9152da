package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

/**
 * Compose's AnimationVector under the name the decay holder (MultiHolder) gives it: the values
 * stay in the wrapped vector, and each member hands on to the library's own.
 */
public final class FloatVector {
    public final AnimationVector vector;

    public FloatVector(AnimationVector vector) {
        this.vector = vector;
    }

    public FloatVector copy() {
        return new FloatVector(AnimationVectorsKt.copy(this.vector));
    }

    public int getDimension() {
        return this.vector.getSize$animation_core_release();
    }

    public float get(int index) {
        return this.vector.get$animation_core_release(index);
    }

    public void set(int index, float value) {
        this.vector.set$animation_core_release(index, value);
    }
}
