/*
 * Draws and hit-tests a pair of square plus and minus buttons laid over an osmdroid MapView.
 * getBitmap2 builds all four bitmap variants once and caches them; createIconBitmap renders each
 * one over a filled background. Each render sets iconSize from the drawable's width and calls
 * updateSizes, which derives every margin from it. computeCoordinate places a button from the
 * anchors and the view's current size, and isHit uses the same positions to decide whether a
 * finger-up lands on that button.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.ixnevia.zigap.R;

import org.osmdroid.views.MapView;

public final class MapMarkerIcon {
    public final MapView mapView;
    /**
     * True lays the two buttons side by side; false stacks them, with the false-argument button
     * below the other.
     */
    public final boolean centered;
    public final int horizontalAnchor;
    public final int verticalAnchor;
    /**
     * Margins from the view edges, as a fraction of iconSize (see updateSizes).
     */
    public final float anchorX;
    /**
     * Gap between the two buttons, as a fraction of iconSize; at iconSize 36 and 0.5 the gap is 18
     * px.
     */
    public final float anchorY;
    public Paint paint;
    public Bitmap plusBitmap;
    public Bitmap plusBitmapAlt;
    public Bitmap minusBitmap;
    public Bitmap minusBitmapAlt;
    public int iconSize;
    public float defaultX;
    public float defaultY;
    public float rightInset;
    public float bottomInset;

    public MapMarkerIcon(MapView mapView) {
        new Point();
        this.mapView = mapView;
        this.centered = true;
        this.horizontalAnchor = 2;
        this.verticalAnchor = 3;
        this.anchorX = 0.5f;
        this.anchorY = 0.5f;
        // iconSize is still 0 here, so every margin starts at 0 until the first bitmap is built.
        updateSizes();
    }

    public final Bitmap createIconBitmap(boolean skipResetButton, boolean resetTrackingOnClick) {
        // The first argument picks the plus drawable (true) or the minus drawable (false); the
        // second picks the background fill.
        int drawableId = skipResetButton ? R.drawable.sharp_add_black_36 : R.drawable.sharp_remove_black_36;
        MapView mapView = this.mapView;
        Bitmap original = ((BitmapDrawable) mapView.getResources().getDrawable(drawableId)).getBitmap();
        // Side effect: the drawable's width becomes the shared iconSize, so positions track the
        // real bitmap size.
        this.iconSize = original.getWidth();
        updateSizes();
        Bitmap bitmap = Bitmap.createBitmap(this.iconSize, this.iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // -1 is opaque white as an Android color int; false uses a different fixed fill.
        paint.setColor(resetTrackingOnClick ? -1 : -3355444);
        paint.setStyle(Paint.Style.FILL);
        // Filling only up to iconSize - 1 leaves the last row and column transparent.
        float rectSize = this.iconSize - 1;
        canvas.drawRect(0.0f, 0.0f, rectSize, rectSize, paint);
        canvas.drawBitmap(original, 0.0f, 0.0f, (Paint) null);
        return bitmap;
    }

    public final Bitmap getBitmap2(boolean skipResetButton, boolean resetTrackingOnClick) {
        // Every variant is built on the first call only; later calls return cached bitmaps, so
        // drawable changes made afterwards are not picked up.
        if (this.plusBitmap == null) {
            Bitmap plusEnabled = createIconBitmap(true, true);
            Bitmap plusDisabled = createIconBitmap(true, false);
            Bitmap minusEnabled = createIconBitmap(false, true);
            Bitmap minusDisabled = createIconBitmap(false, false);
            this.plusBitmap = plusEnabled;
            this.plusBitmapAlt = plusDisabled;
            this.minusBitmap = minusEnabled;
            this.minusBitmapAlt = minusDisabled;
            this.iconSize = plusEnabled.getWidth();
            updateSizes();
        }
        return skipResetButton ? resetTrackingOnClick ? this.plusBitmap : this.plusBitmapAlt : resetTrackingOnClick ? this.minusBitmap : this.minusBitmapAlt;
    }

    // Left (getX) or top edge of a button in view pixels.
    public final float computeCoordinate(boolean skipResetButton, boolean getX) {
        float offset = 0.0f;
        float base;
        if (getX) {
            int width = this.mapView.getWidth();
            switch (PathBuilder2.resolveAnchor(this.horizontalAnchor)) {
                case 0:
                    base = this.defaultX;
                    break;
                case 1:
                    float centeringOffset = width / 2.0f;
                    // Centred row: offset is half the row width. Example: iconSize 36, gap 18,
                    // width 1080 gives offset 9 + 36 = 45 and base 495; the true button then
                    // starts at 495 + 36 + 18 = 549, so the row spans 495 to 585 around 540.
                    if (this.centered) {
                        offset = this.anchorY * this.iconSize / 2.0f + this.iconSize;
                    } else {
                        offset = this.iconSize / 2.0f;
                    }
                    base = centeringOffset - offset;
                    break;
                case 2:
                    float edge = width - this.rightInset - this.iconSize;
                    if (this.centered) {
                        // Right-aligned row: the false button sits one button and one gap to the
                        // left, so the true button lands at edge.
                        offset = this.anchorY * this.iconSize + this.iconSize;
                    }
                    base = edge - offset;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            if (!this.centered || !skipResetButton) {
                return base;
            }
        } else {
            int height = this.mapView.getHeight();
            switch (PathBuilder2.resolveAnchor(this.verticalAnchor)) {
                case 0:
                    base = this.defaultY;
                    break;
                case 1:
                    float centeringOffset2 = height / 2.0f;
                    if (this.centered) {
                        offset = this.iconSize / 2.0f;
                    } else {
                        offset = this.anchorY * this.iconSize / 2.0f + this.iconSize;
                    }
                    base = centeringOffset2 - offset;
                    break;
                case 2:
                    float edge2 = height - this.bottomInset - this.iconSize;
                    if (!this.centered) {
                        offset = this.anchorY * this.iconSize + this.iconSize;
                    }
                    base = edge2 - offset;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            // Only the false button of a stacked pair is pushed down one button plus one gap.
            if (this.centered || skipResetButton) {
                return base;
            }
        }
        // Shared shift past the first button: iconSize plus the gap, e.g. base + 36 + 18 for
        // iconSize 36.
        return this.anchorY * this.iconSize + (base + this.iconSize);
    }

    public final boolean isHit(MotionEvent event, boolean skipResetButton) {
        // Only ACTION_UP (1) counts, so a press fires once, when the finger lifts.
        if (event.getAction() != 1) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        float left = computeCoordinate(skipResetButton, true);
        float right = left + this.iconSize;
        // Bounds are inclusive on both sides and the touch point is truncated to whole pixels.
        if (x < left || x > right) {
            return false;
        }
        float top = computeCoordinate(skipResetButton, false);
        float bottom = top + this.iconSize;
        return y >= top && y <= bottom;
    }

    /**
     * Every margin is anchorX times iconSize; at 0.5 and 36 px each is 18 px.
     */
    public final void updateSizes() {
        this.defaultY = this.anchorX * this.iconSize + 0.0f;
        this.defaultX = this.defaultY;
        this.rightInset = this.defaultY;
        this.bottomInset = this.defaultY;
    }
}
