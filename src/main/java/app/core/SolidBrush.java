package app.core;

/** A brush of one packed colour (Compose's SolidColor). */
public final class SolidBrush extends PaintBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setColor(ColorUtils.toArgb(color));
    }
}
