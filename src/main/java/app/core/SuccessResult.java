/*
 * Successful image state that pairs the Painter to draw with the coil SuccessResult it came from;
 * equality, hashing and toString all cover both fields.
 */
package app.core;

import androidx.compose.ui.graphics.painter.Painter;

public final class SuccessResult
    implements ImageState {
    public final Painter painter;
    public final coil.request.SuccessResult result;

    public SuccessResult(Painter painter, coil.request.SuccessResult loadResult) {
        this.painter = painter;
        this.result = loadResult;
    }

    @Override

    public final Painter getPainter() {
        return this.painter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.painter, successResult.painter) || !Intrinsics.areEqual(this.result, successResult.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields must be non-null, or this throws NullPointerException; painter takes the 31
        // multiplier.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
