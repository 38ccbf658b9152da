/*
 * Applies a bitmap transformation to a drawable resource by first drawing the drawable into a
 * pooled bitmap. Equality, hashing and the digest come only from the wrapped transformation, so
 * two instances that differ only in allowNonBitmap compare equal and share cache keys.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements BitmapTransform {
    public final BitmapTransform wrapped;
    public final boolean allowNonBitmap;

    public DrawableBitmapTransformation(BitmapTransform wrapped, boolean allowNonBitmap) {
        this.wrapped = wrapped;
        this.allowNonBitmap = allowNonBitmap;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public ImageResource transform(ImageContext context, ImageResource resource, int width, int height) {
        BitmapStore bitmapPool = com.bumptech.glide.a_2.a(context).a_4;
        Drawable drawable = (Drawable) resource.get();
        // Converts using the pool and the target size; a null result means the drawable could not
        // be turned into a bitmap.
        DrawableResource bitmap = PlayerHolder3.toBitmap(bitmapPool, drawable, width, height);
        if (bitmap != null) {
            ImageResource resourceTransform = this.wrapped.transform(context, bitmap, width, height);
            // A result equal to the input means nothing was transformed: the converted bitmap is
            // released and the original drawable resource is returned.
            if (resourceTransform.equals(bitmap)) {
                resourceTransform.recycle();
                return resource;
            }
            Resources resources = context.getResources();
            return new DrawableResource(resources, resourceTransform);
        }
        // With allowNonBitmap true, a drawable that cannot be converted throws; with false it
        // passes through untransformed.
        if (this.allowNonBitmap) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            return this.wrapped.equals(((DrawableBitmapTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
