/*
 * Drawing surface contract that offers shape, path, line, point and image calls, plus queries for
 * size, center, layout direction and the draw context. Positions, sizes, corner radii and solid
 * colors travel as long values. Each draw call also takes an optional ColorFilter2 and an int
 * blend mode, and all calls except drawLine and drawPoints take a ShapeStyle.
 */
package app.core;

import java.util.ArrayList;

public interface DrawingScope extends DensityScope {
    int FLAG = 0;

    /**
     * Draws every point in the list with the given stroke width and cap, rather than drawing one
     * shape.
     */
    void drawPoints(ArrayList points, long color, float strokeWidth, int cap, float alpha, ColorFilter2 colorFilter, int blendMode);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, ShapeStyle style, float alpha, ColorFilter2 colorFilter, int blendMode);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    /**
     * drawRect, drawRoundRect and drawPath each come in two overloads: one fills with a solid long
     * color, the other with a FillBrush.
     */
    void drawRect(FillBrush brush, long topLeft, long size, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    DrawerHolder getDrawContext();

    long getCenter();

    void drawImage(ImageData image, long topLeft, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    void drawRoundRect(FillBrush brush, long topLeft, long size, long cornerRadius, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    LayoutDirectionKind getLayoutDirection();

    long getSize();

    void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha, ColorFilter2 colorFilter, int blendMode);

    void drawPath(ShapePath path, long color, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    /**
     * Unlike the simpler drawImage, this overload draws a source region of the image into a
     * destination region and also takes a filter quality.
     */
    void drawImage(ImageData image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode, int filterQuality);

    void drawRect(long color, long topLeft, long size, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    void drawPath(ShapePath path, FillBrush brush, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, ShapeStyle style, ColorFilter2 colorFilter, int blendMode);
}
