/*
 * Walks the text runs of an SVG text element in one of two modes set by the constructor. Mode 0
 * appends each run's glyph outlines to a caller-supplied Path, and mode 1 grows a RectF to cover
 * the text. Both modes advance offsetX by each run's measured width, so runs are placed left to
 * right on baselineY and must arrive in order. acceptElement decides for each child whether its
 * text is processed, and it rejects textPath children in both modes.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class SvgTextPathVisitor extends ClientStream {
    public final int mode;
    /**
     * Holds a Path in mode 0 and a RectF in mode 1. processText and acceptElement cast it
     * according to the mode, so the two must match.
     */
    public final Object path;
    public final SvgRenderer renderer;
    /**
     * The pen position. It advances after every run, even when the renderer reports the text as
     * not visible, so hidden runs still take up space.
     */
    public float offsetX;
    public final float baselineY;

    @Override
    public final void processText(String str) {
        switch (this.mode) {
            case 0:
                SvgRenderer svgRenderer = this.renderer;
                if (svgRenderer.isVisible()) {
                    Path path = new Path();
                    // The outlines start at the pen position. With offsetX at 10 and a run 30
                    // wide, the run spans 10 to 40 and offsetX ends at 40.
                    svgRenderer.state.fillPaint.getTextPath(str, 0, str.length(), this.offsetX, this.baselineY, path);
                    ((Path) this.path).addPath(path);
                }
                this.offsetX = svgRenderer.state.fillPaint.measureText(str) + this.offsetX;
                return;
            default:
                SvgRenderer svgRenderer2 = this.renderer;
                if (svgRenderer2.isVisible()) {
                    Rect rect = new Rect();
                    // getTextBounds measures from the origin, so shifting by the pen position and
                    // the baseline places the box where the run sits before it is merged in.
                    svgRenderer2.state.fillPaint.getTextBounds(str, 0, str.length(), rect);
                    RectF rectF = new RectF(rect);
                    rectF.offset(this.offsetX, this.baselineY);
                    ((RectF) this.path).union(rectF);
                }
                this.offsetX = svgRenderer2.state.fillPaint.measureText(str) + this.offsetX;
                return;
        }
    }

    @Override
    public final boolean acceptElement(TextContentElement textContentElement) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                // A textPath in clip-path mode is rejected and its text adds nothing to the
                // outline.
                if (textContentElement instanceof TextPathElement) {
                    io.sentry.android.core.r.t("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                } else {
                    z = true;
                }
                return z;
            default:
                if (textContentElement instanceof TextPathElement) {
                    TextPathElement textPathElement = (TextPathElement) textContentElement;
                    // In bounds mode, a textPath contributes the bounds of the whole referenced
                    // path after its transform, in place of measured text. A missing reference
                    // only reports an error. The element it finds must be a PathElement, or the
                    // cast fails.
                    AbstractQuery abstractQuery = textContentElement.document.getElementById(textPathElement.href);
                    if (abstractQuery == null) {
                        SvgRenderer.error("TextPath path reference '%s' not found", textPathElement.href);
                    } else {
                        PathElement pathElement = (PathElement) abstractQuery;
                        Path path = new PathConverter(pathElement.data).path;
                        Matrix matrix = pathElement.transform;
                        if (matrix != null) {
                            path.transform(matrix);
                        }
                        RectF rectF = new RectF();
                        path.computeBounds(rectF, true);
                        ((RectF) this.path).union(rectF);
                    }
                } else {
                    z = true;
                }
                return z;
        }
    }

    /**
     * Mode 0 starts the pen at f on baseline f2 and appends outlines to the given path.
     */
    public SvgTextPathVisitor(SvgRenderer svgRenderer, float f, float f2, Path path) {
        this.mode = 0;
        this.renderer = svgRenderer;
        this.offsetX = f;
        this.baselineY = f2;
        this.path = path;
    }

    /**
     * Mode 1 starts from an empty RectF, and union on an empty rectangle simply takes the first
     * box, so the result covers only the text that was visited.
     */
    public SvgTextPathVisitor(SvgRenderer svgRenderer, float f, float f2) {
        this.mode = 1;
        this.renderer = svgRenderer;
        this.path = new RectF();
        this.offsetX = f;
        this.baselineY = f2;
    }
}
