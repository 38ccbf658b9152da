/*
 * Matrix attributes of type "line" with four label coordinates: start, end, top and bottom.
 */
package app.core;

public final class LabeledLine extends MatrixAttributes {

    public Coordinate endLabel;
    public Coordinate startLabel;
    public Coordinate topLabel;
    public Coordinate bottomLabel;

    @Override
    public String getType() {
        return "line";
    }
}
