/*
 * Immutable value that pairs a scale factor and a packed transform origin with an animation spec,
 * with equality by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleValue {
    public final TextRef animationSpec;
    public final float scale;
    public final long transformOrigin;

    public ScaleValue(float f, long j, TextRef textRef) {
        this.scale = f;
        this.transformOrigin = j;
        this.animationSpec = textRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleValue)) {
            return false;
        }
        ScaleValue scaleValue = (ScaleValue) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(this.scale, scaleValue.scale) != 0) {
            return false;
        }
        long otherOrigin = scaleValue.transformOrigin;
        // The origin is a packed long, so it is compared through OriginValue.equal rather than as
        // a plain number.
        if (!OriginValue.equal(this.transformOrigin, otherOrigin) || !Intrinsics.areEqual(this.animationSpec, scaleValue.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.scale);
        int defaultOrigin = OriginValue.DEFAULT;
        long origin = this.transformOrigin;
        // Combines the hashes as (hash(scale) * 31 + hash(origin)) * 31 + hash(spec), over the
        // same three fields that equals compares.
        return this.animationSpec.hashCode() + ((Long.hashCode(origin) + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Scale(scale=" + this.scale + ", transformOrigin=" + OriginValue.describe(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ")";
    }
}
