/*
 * Caches a float-array transform filled by a Function2 block, along with its inverse, and
 * recomputes each only after invalidate marks them dirty. getMatrix runs the block into a reusable
 * android.graphics.Matrix and copies the result into the array. getInverseMatrix calls getMatrix
 * first, so the inverse is derived from current values, and returns null while inverseValid is
 * false. The other constructors and the bind methods store other values in the same generic
 * fields.
 */
package app.core;

import android.graphics.Matrix;
import android.net.Uri;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class TransformCache {
    public Serializable matrix;
    public Object computeBlock;
    public Object scratchMatrix;
    public Object previousMatrix;
    public Object inverseMatrix;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public boolean inverseValid;

    public TransformCache(String constraintSetId, Uri constraintSetUri, String type, String constraintSetUrl, boolean hasUserImage, boolean hasHistory, boolean ignoredFlag, boolean valid, ci0 createdAt) {
        this.computeBlock = constraintSetId;
        this.scratchMatrix = constraintSetUri;
        this.previousMatrix = type;
        this.matrix = constraintSetUrl;
        this.matrixDirty = hasUserImage;
        this.inverseDirty = hasHistory;
        this.inverseValid = valid;
        this.inverseMatrix = createdAt;
    }

    public AQ0 toNode() {
        return new AQ0(this);
    }

    public float[] getInverseMatrix(Object obj) {
        float[] fArr = (float[]) this.inverseMatrix;
        if (fArr == null) {
            fArr = PN0.a();
            this.inverseMatrix = fArr;
        }
        if (this.inverseDirty) {
            // The boolean from jD1.r is kept in inverseValid, and while it is false this method
            // returns null instead of the array, until invalidate forces another pass.
            this.inverseValid = jD1.r(getMatrix(obj), fArr);
            this.inverseDirty = false;
        }
        return !this.inverseValid ? null : fArr;
    }

    public float[] getMatrix(Object obj) {
        float[] matrix = (float[]) this.matrix;
        if (matrix == null) {
            matrix = PN0.a();
            this.matrix = matrix;
        }
        if (!this.matrixDirty) {
            return matrix;
        }
        Matrix scratch = (Matrix) this.scratchMatrix;
        if (scratch == null) {
            scratch = new Matrix();
            this.scratchMatrix = scratch;
        }
        ((Function2) this.computeBlock).invoke(obj, scratch);
        Matrix previous = (Matrix) this.previousMatrix;
        // Only recompute the values when the platform matrix changed; swap the two buffers
        if (previous == null || !Intrinsics.h(scratch, previous)) {
            Coerce.U(scratch, matrix);
            // After the swap, previousMatrix is the Matrix just filled and the next pass writes
            // into the older one, so at most two Matrix objects are allocated.
            this.scratchMatrix = previous;
            this.previousMatrix = scratch;
        }
        this.matrixDirty = false;
        return matrix;
    }

    /**
     * Marks both caches stale without computing anything; the work happens on the next getMatrix
     * or getInverseMatrix call.
     */
    public void invalidate() {
        this.matrixDirty = true;
        this.inverseDirty = true;
    }

    /**
     * The bind methods build an mn2 around this object with the key and boxed value, tagged 1 for
     * long, 2 for String and 0 for boolean.
     */
    public mn2 bindLong(long value, String key) {
        Long boxed = value;
        Object h = mn2.h;
        return new mn2(this, key, boxed, 1);
    }

    public mn2 bindString(String key, String value) {
        Object h = mn2.h;
        return new mn2(this, key, value, 2);
    }

    public mn2 bindBoolean(String key, boolean value) {
        Boolean boxed = value;
        Object h = mn2.h;
        return new mn2(this, key, boxed, 0);
    }

    /**
     * Starts dirty so that the first getMatrix runs the block; inverseValid starts true but is
     * replaced on the first inverse computation.
     */
    public TransformCache(Function2 computeBlock) {
        this.computeBlock = computeBlock;
        this.matrixDirty = true;
        this.inverseDirty = true;
        this.inverseValid = true;
    }

    public TransformCache() {
        this.previousMatrix = Hr1.g;
        this.inverseDirty = true;
        Ss0 defaults = RequestParams.b;
        this.matrix = Cr1.e;
    }

    public TransformCache(int i) {
    }
}
