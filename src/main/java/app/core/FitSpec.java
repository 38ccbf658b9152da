/*
 * Immutable value that pairs an SVG PreserveAspectRatio alignment with an integer scaling mode and
 * compares by both fields. NONE and CENTER are shared presets: the none alignment with scaling 0,
 * and xMidYMid with scaling 1.
 */
package app.core;

import com.caverock.androidsvg.PreserveAspectRatio;

public final class FitSpec {

    public final PreserveAspectRatio.Alignment alignment;
    public final int scaling;

    public static final FitSpec NONE = new FitSpec(PreserveAspectRatio.Alignment.none, 0);
    public static final FitSpec CENTER = new FitSpec(PreserveAspectRatio.Alignment.xMidYMid, 1);

    public FitSpec(PreserveAspectRatio.Alignment alignment2, int scaling2) {
        alignment = alignment2;
        scaling = scaling2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so a FitSpec is never equal to an object of any other
        // class, even one holding the same values.
        if (getClass() != object.getClass()) {
            return false;
        }
        FitSpec other = (FitSpec) object;
        // Alignment is compared with ==, so equal specs need the same PreserveAspectRatio.Alignment instance.
        return alignment == other.alignment && scaling == other.scaling;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null alignment contributes 0, so the hash is then just scaling; for example, null with
        // scaling 1 hashes to 1. This agrees with equals, which treats two null alignments as
        // equal.
        return (alignment == null ? 0 : alignment.hashCode()) * 31 + scaling;
    }

    @Override // java.lang.Object
    public final String toString() {
        return alignment + " " + D11.C(scaling);
    }
}
