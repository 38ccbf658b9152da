/*
 * Draws the view's drawable clipped to a circle by filling an oval with a bitmap shader, then adds
 * an optional border ring and a translucent highlight while the circle is pressed. Each image
 * setter calls updateShader, which turns the current drawable into a bitmap and shader.
 * onSizeChanged works out the centred square bounds and the border rectangle, then calls
 * updateMatrix to fit the shader to them. Touches start a press only inside the circle, and a
 * release outside it is sent on as a cancel.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public abstract class CircleImageView2 extends ImageView {
    /**
     * Built from bitmap and replaced on each updateShader call that yields a bitmap; updateMatrix
     * sets its local matrix.
     */
    public BitmapShader shader;
    public final Matrix matrix;
    public boolean pressed;
    public boolean highlightEnabled;
    /**
     * Stays false while the ImageView constructor runs, which can call the image setters before
     * this class's fields exist; updateShader returns early until then.
     */
    public final boolean ready;
    public final RectF imageRect;
    public final Paint bitmapPaint;
    public final RectF borderRect;
    public final Paint borderPaint;
    public final Paint highlightPaint;
    public Bitmap bitmap;

    public CircleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        int strokeColor = 0;
        int highlightColor = 0x32000000;
        boolean enableHighLight = true;
        float strokeWidth = 0F;

        if (attrs != null) {
            // Only these four values are read from the styled attributes; with no attributes the
            // defaults above apply: no border, highlight on with a translucent black.
            TypedArray attrArr = context.obtainStyledAttributes(attrs, StyleableAttrs.circleImageView, 0, 0);
            strokeColor = attrArr.getColor(6, 0);
            strokeWidth = attrArr.getDimensionPixelSize(7, 0);
            enableHighLight = attrArr.getBoolean(5, true);
            highlightColor = attrArr.getColor(4, 0x32000000);
            attrArr.recycle();
        }

        matrix = new Matrix();
        // Flag 1 is anti-aliasing, so the oval edges are smoothed.
        bitmapPaint = new Paint(1);
        borderPaint = new Paint(1);
        borderRect = new RectF();
        imageRect = new RectF();
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        highlightPaint = new Paint(1);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightEnabled = enableHighLight;
        ready = true;
        updateShader();
    }

    /**
     * A point counts as inside when its distance from the centre of imageRect is at most half its
     * width; imageRect is square, so width and height agree.
     */
    public final boolean isInsideCircle(float x, float y) {
        RectF rect = imageRect;

        double dxSquared = Math.pow((double)rect.centerX() - (double)x, 2.0);
        return Math.sqrt(dxSquared + Math.pow((double)rect.centerY() - (double)y, 2.0))
                <= (double)(rect.width()/2);
    }

    /**
     * Turns the current drawable into a bitmap and shader. A drawable that is not a BitmapDrawable
     * is drawn into a new ARGB bitmap at its intrinsic size.
     */
    public final void updateShader() {
        if (!ready) return;

        Drawable drawable = getDrawable();
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Intrinsic sizes can be -1 for drawables without one, so each side is clamped to
                // at least 1 pixel.
                bitmap = Bitmap.createBitmap(
                        Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }

        this.bitmap = bitmap;
        // With no drawable the old shader stays set, but onDraw skips the image because bitmap is
        // null.
        if (bitmap == null) return;
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        shader = new BitmapShader(this.bitmap, mode, mode);

        bitmapPaint.setShader(shader);
        updateMatrix();
    }

    /** Scales the bitmap to cover the circle and centres it along the longer side. */
    public final void updateMatrix() {
        if (bitmap == null) return;

        float scale;
        float dx;
        float dy;

        // Example: a 100x200 bitmap in a 50x50 imageRect at the origin gives scale 0.5, so it
        // becomes 50x100, and dy = 0 - 50 + 25 = -25 shifts it up so its middle shows.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            RectF rect = imageRect;
            scale = rect.width() / bitmap.getWidth();
            dx = rect.left;
            float top = rect.top;
            dy = top - (float) bitmap.getHeight() * scale / 2.0f + rect.width()/2.0F;
        } else {
            RectF rect = imageRect;
            scale = rect.height() / bitmap.getHeight();
            dx = rect.left - (float) bitmap.getWidth() * scale / 2.0f + rect.width()/2.0f;
            dy = rect.top;
        }

        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        shader.setLocalMatrix(matrix);
    }

    /**
     * Fits the largest square into the padded content area and centres it on the longer axis; e.g.
     * 120x80 with no padding gives diameter 80 and bounds (20, 0, 100, 80).
     */
    public final void calculateBounds(RectF bounds) {
        float contentWidth = (getWidth() - this.getPaddingLeft()) - this.getPaddingRight();
        float contentHeight = (getHeight() - this.getPaddingTop()) - this.getPaddingBottom();
        float diameter;
        float dx = (float) this.getPaddingLeft();
        float dy = (float) this.getPaddingTop();

        if (contentWidth > contentHeight) {
            diameter = contentHeight;
            dx += (contentWidth - contentHeight) / 2.0F;
        } else {
            diameter = contentWidth;
            dy += (contentHeight - contentWidth) / 2.0F;
        }

        bounds.set(dx, dy, dx + diameter, dy + diameter);
    }

    public final int getHighlightColor() {
        return highlightPaint.getColor();
    }

    public final int getStrokeColor() {
        return borderPaint.getColor();
    }

    public final float getStrokeWidth() {
        return borderPaint.getStrokeWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Painted in order: image, border ring, then the highlight over both.
        RectF rect = imageRect;
        if (bitmap != null) canvas.drawOval(rect, bitmapPaint);

        if (borderPaint.getStrokeWidth() > 0.0f) {
            canvas.drawOval(borderRect, borderPaint);
        }

        if (highlightEnabled && pressed) {
            canvas.drawOval(rect, highlightPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the stroke width is inset because a stroke is centred on its path, which keeps the
        // ring inside imageRect.
        float inset = borderPaint.getStrokeWidth() / 2.0f;
        RectF bounds = imageRect;
        calculateBounds(bounds);
        RectF rect = borderRect;
        rect.set(bounds);
        rect.inset(inset, inset);
        updateMatrix();

        // The outline follows the border rectangle.
        setOutlineProvider(new OvalOutlineProvider(rect));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean handled;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the circle returns false without calling super, so this view
                // takes no part in the gesture.
                if (isInsideCircle(event.getX(), event.getY())) {
                    pressed = true;
                    invalidate();
                    handled = true;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pressed is cleared on both release and cancel so the highlight never sticks.
                pressed = false;
                invalidate();

                if (isInsideCircle(event.getX(), event.getY())) {
                    handled = true;
                } else {
                    // Releasing outside the circle passes a cancelled copy to super so no click is
                    // performed; the copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return false;
                }
                break;
            default:
                handled = false;
        }
        // Still reports the event handled when super declines it, so a press inside the circle
        // keeps receiving the rest of the gesture.
        return super.onTouchEvent(event) || handled;
    }

    public final void setHighlightColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    public final void setHighlightEnable(boolean enable) {
        highlightEnabled = enable;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Each setter lets ImageView store the new image first, so updateShader reads the current
        // drawable.
        super.setImageBitmap(bm);
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateShader();
    }

    public final void setStrokeColor(int colour) {
        borderPaint.setColor(colour);
        invalidate();
    }

    public final void setStrokeWidth(float strokeWidth) {
        borderPaint.setStrokeWidth(strokeWidth);
        // borderRect is rebuilt from imageRect the same way onSizeChanged does, keeping the ring
        // inside the image circle.
        borderRect.set(imageRect);
        borderRect.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);
        invalidate();
    }
}
