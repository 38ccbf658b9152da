/*
 * Drawable.ConstantState holding the shape, tint, stroke, alpha, scale, shadow and depth settings
 * of a ShapedDrawable. Each field starts at a default. The copy constructor duplicates another
 * state, and newDrawable creates a ShapedDrawable from this state and marks it as created from
 * state.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintedDrawableState extends Drawable.ConstantState {

    public ColorStateList tintList = null;
    public ColorStateList backgroundTintList = null;
    public ColorStateList strokeTintList = null;
    public ColorStateList rippleTintList = null;
    /**
     * SRC_IN by default.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;

    public float scale = 1.0f;
    public float weight = 1.0f;
    /**
     * No initializer, so it is 0f after the shape constructor.
     */
    public float strokeWidth;
    /**
     * Paint alpha from 0 to 255; the default 255 is fully opaque.
     */
    public int alpha = 255;
    public int shadowMode = 0;
    public int shadowRadius = 0;
    public int shadowOffset = 0;
    public int shadowRotation = 0;
    public float parentDepth = 0.0f;
    public float depth = 0.0f;
    public float depthOffset = 0.0f;
    public boolean tintShadow = false;
    public ShapeModel shapeState;
    public OverlayProvider shapeAppearance;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;


    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration-change flags.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapedDrawable drawable = new ShapedDrawable(this);
        // The flag is set after construction, so the ShapedDrawable constructor sees its default
        // value.
        drawable.createdFromState = true;
        return drawable;
    }

    public TintedDrawableState(ShapeModel shapeAppearanceModel) {
        this.shapeState = shapeAppearanceModel;
        // Every other field keeps its declared default.
        this.shapeAppearance = null;
    }

    /**
     * Copies every field. References such as the color lists, shape model and appearance provider
     * are shared, but padding gets a new Rect. A field added to the class must also be copied
     * here, or copies fall back to its default.
     */
    public TintedDrawableState(TintedDrawableState constantState) {
        this.shapeState = constantState.shapeState;
        this.shapeAppearance = constantState.shapeAppearance;
        this.strokeWidth = constantState.strokeWidth;
        this.tintList = constantState.tintList;
        this.backgroundTintList = constantState.backgroundTintList;
        this.tintMode = constantState.tintMode;
        this.rippleTintList = constantState.rippleTintList;
        this.alpha = constantState.alpha;
        this.scale = constantState.scale;
        this.shadowOffset = constantState.shadowOffset;
        this.shadowMode = constantState.shadowMode;
        this.tintShadow = constantState.tintShadow;
        this.weight = constantState.weight;
        this.parentDepth = constantState.parentDepth;
        this.depth = constantState.depth;
        this.depthOffset = constantState.depthOffset;
        this.shadowRadius = constantState.shadowRadius;
        this.shadowRotation = constantState.shadowRotation;
        this.strokeTintList = constantState.strokeTintList;
        this.paintStyle = constantState.paintStyle;
        // A null source padding leaves this one null too.
        if (constantState.padding != null) {
            this.padding = new Rect(constantState.padding);
        }
    }

}
