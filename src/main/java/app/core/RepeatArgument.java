/*
 * Describes an argument whose parameter 0 is labelled "count" and which, when applied, reads an
 * int from slot 0 of the arguments and calls g on the applier that many times.
 */
package app.core;

public final class RepeatArgument extends ArgumentBase {
    public static final RepeatArgument DEFAULT = new RepeatArgument(1, 0, 2);

    public RepeatArgument(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final String labelFor(int index) {
        return ComposeUtils.isSameParameter(index, 0) ? "count" : super.labelFor(index);
    }

    @Override
    public final void applyRepeated(Canvas4 args, df applier, MeasureInfo output, MeasureSink measureSink) {
        int count = args.readInt(0);
        // A count of zero or less makes no call.
        for (int i = 0; i < count; i++) {
            applier.g();
        }
    }
}
