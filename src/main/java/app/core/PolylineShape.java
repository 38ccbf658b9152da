/*
 * MatrixAttributes subtype for a polyline whose coordinates are kept in points.
 */
package app.core;

public class PolylineShape extends MatrixAttributes {
    public float[] points;

    @Override
    public String getTypeName() {
        return "polyline";
    }
}
