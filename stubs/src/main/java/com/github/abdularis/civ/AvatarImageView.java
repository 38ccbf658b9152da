package com.github.abdularis.civ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the abdularis circular image view (com.github.abdularis:circularimageview), which no
 * registry serves: a circular image that shows the initial of its text while it has no image.
 */
public class AvatarImageView extends AppCompatImageView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private String text = "";

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#8B5CF6"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() {
        return text;
    }

    /** Shows the first letter of text, upper-cased, when no image is set. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        if (getDrawable() != null) {
            super.onDraw(canvas);
        } else {
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
            String initial = text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
            textPaint.setTextSize(radius);
            canvas.drawText(initial, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        canvas.restore();
    }
}
