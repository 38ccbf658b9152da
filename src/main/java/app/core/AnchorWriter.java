/*
 * Operation over two object parameters, anchor at index 0 and from at index 1. Inside one
 * beginInsert/endInsert pair, execute passes the source and the value its e method gives for the
 * anchor to moveFrom on the result.
 */
package app.core;

import app.core.JI1;

public final class AnchorWriter extends ArgumentBase {
    public static final AnchorWriter INSTANCE = new AnchorWriter(0, 2, 1);

    public AnchorWriter(int start, int length, int capacity) {
        super(start, length, capacity);
    }

    @Override
    public final void execute(Canvas4 receiver, ApplierType v, MeasureInfo result, MeasureSink tracker) {
        JI1 target = (JI1) receiver.objectAt(1);
        GroupAnchor line = (GroupAnchor) receiver.objectAt(0);
        result.beginInsert();
        result.moveFrom(target, target.e(line));
        result.endInsert();
    }

    @Override
    public final String parameterName(int i) {
        if (Assert.intEquals(i, 0)) {
            return "anchor";
        }
        if (Assert.intEquals(i, 1)) {
            return "from";
        }
        // Any other index is named by the base class.
        return super.parameterName(i);
    }
}
