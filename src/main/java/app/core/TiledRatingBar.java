/*
 * RatingBar whose helper tW reads the style attributes at construction and may hold a bitmap in
 * its field c. When that bitmap is present, measuring widens the bar to fit the bitmap once per
 * star.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.ixnevia.zigap.R;

public final class TiledRatingBar extends RatingBar {
    public final tW bitmapHelper;

    public TiledRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        HV1.a(this, getContext());
        this.bitmapHelper = new tW(this);
        this.bitmapHelper.s(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap smallTile = (Bitmap) this.bitmapHelper.c;
        if (smallTile != null) {
            // The width is bitmap width times star count, resolved against the parent spec with no
            // child state, while the height keeps the superclass result; a 24-pixel bitmap and 5
            // stars ask for 120.
            setMeasuredDimension(View.resolveSizeAndState(smallTile.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
