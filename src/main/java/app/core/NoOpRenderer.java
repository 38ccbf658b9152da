/*
 * Renderer whose drawing only calls advance on the measure info; DEFAULT_INSTANCE is a shared
 * instance with no int or object arguments.
 */
package app.core;

public final class NoOpRenderer extends ArgumentBase {
    public static final NoOpRenderer DEFAULT_INSTANCE = new NoOpRenderer(0, 0, 3);

    public NoOpRenderer(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }

    @Override
    public final void drawContent(Canvas4 canvas, ApplierType applier, MeasureInfo info, MeasureSink sink) {
        info.advance();
    }
}
