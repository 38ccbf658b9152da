/*
 * An ArgumentBase whose single named argument is "data": writeData takes the canvas's object at
 * index 0 and hands it to the MeasureInfo, and DEFAULT is one shared instance.
 */
package app.core;

public final class DataFormat extends ArgumentBase {
    public static final DataFormat DEFAULT;

    @Override
    public final void writeData(Canvas4 canvas, ApplierType applier, MeasureInfo measureInfo, MeasureSink sink) {
        measureInfo.updateData(canvas.getObject(0));
    }

    @Override
    public final String name(int index) {
        // Index 0 is named "data"; every other index gets its name from the parent class.
        if (Assert.matches(index, 0)) {
            return "data";
        }
        return super.name(index);
    }

    public DataFormat(int arg0, int arg1, int arg2) {
        super(arg0, arg1, arg2);
    }

    static {
        DEFAULT = new DataFormat(0, 1, 1);
    }
}
