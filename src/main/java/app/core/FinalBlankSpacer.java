/*
 * Drawing element whose draw only flushes the measure info and draws nothing itself.
 */
package app.core;

public final class FinalBlankSpacer extends ArgumentBase {
    /**
     * A shared instance that passes 0, 0 and 3 to ArgumentBase as maxlen, start and end.
     */
    public static final FinalBlankSpacer DEFAULT = new FinalBlankSpacer(0, 0, 3);

    public FinalBlankSpacer(final int maxlen, final int start, final int end) {
        super(maxlen, start, end);
    }

    @Override
    public void draw(Canvas4 canvas, ApplierType target, MeasureInfo measureInfo,
                     MeasureSink result) {
        measureInfo.flush();
    }
}
