package app.core;

import android.graphics.Matrix;

import com.google.android.material.shape.ShapePath;

/** One operation of a shape's path, as ArcShape (a copy of material's ShapePath.PathArcOperation) extends it: material's ShapePath.PathOperation, whose matrix is {@code scratchMatrix} here. */
public abstract class PathStep extends ShapePath.PathOperation {
    public final Matrix scratchMatrix = matrix;
}
