/*
 * Glide bitmap transformation that draws the image into a bitmap with rounded corners of radius 26
 * px. It copies the input into a pooled ARGB_8888 bitmap when needed, or keeps RGBA_F16 on API 26
 * and later. The disk cache key, equals and hashCode all depend only on the radius.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Constant prefix for the disk cache key; the 4-byte radius is appended after it.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
    public final int radius;

    public RoundedCornersTransformation() {
        this.radius = 26;
    }

    /**
     * ByteBuffer defaults to big-endian, so a radius of 26 adds the bytes 00 00 00 1A after the
     * prefix.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        byte[] array = ByteBuffer.allocate(4).putInt(this.radius).array();
        messageDigest.update(array);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int roundingRadius = this.radius;
        boolean valid = true;
        boolean positive = roundingRadius > 0;
        if (!positive) {
            valid = false;
        }
        // The radius must be above 0; with the fixed 26 this check passes.
        Preconditions.checkArgument(valid, "roundingRadius must be greater than 0.");
        // Example: an RGBA_F16 input on API 26 or later keeps RGBA_F16, and any other input or
        // older API yields ARGB_8888.
        Bitmap.Config resultConfig = Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(bitmap.getConfig()) ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
        Bitmap.Config safeConfig = Bitmap.Config.RGBA_F16;
        if (Build.VERSION.SDK_INT < 26 || !safeConfig.equals(bitmap.getConfig())) {
            safeConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap safeBitmap;
        // An input already in the chosen config is used directly. Otherwise it is drawn into a
        // pooled bitmap of the same size.
        if (safeConfig.equals(bitmap.getConfig())) {
            safeBitmap = bitmap;
        } else {
            safeBitmap = bitmapPool.getDirty(bitmap.getWidth(), bitmap.getHeight(), safeConfig);
            new Canvas(safeBitmap).drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        // The output takes its size from the source bitmap, not from the width and height
        // arguments.
        Bitmap result = bitmapPool.getDirty(safeBitmap.getWidth(), safeBitmap.getHeight(), resultConfig);
        // The corners outside the rounded rectangle must stay transparent, so the output has to
        // keep an alpha channel.
        result.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(safeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, (float) result.getWidth(), (float) result.getHeight());
        // Glide's shared drawing lock is held for the whole canvas draw and released in finally,
        // even if drawing throws.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // getDirty can return old pixels, so the bitmap is cleared before the rounded
            // rectangle is drawn.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = (float) roundingRadius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shaderPaint);
            // Detaches the canvas from the output bitmap before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the intermediate copy made above goes back to the pool; the caller's input bitmap
        // is never put there.
        if (!safeBitmap.equals(bitmap)) {
            bitmapPool.put(safeBitmap);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isSameType = obj instanceof RoundedCornersTransformation;
        boolean result = false;
        if (isSameType) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) obj;
            if (this.radius == other.radius) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The hash combines the radius with a fixed constant, so two instances with the same radius
     * hash alike, which matches equals.
     */
    @Override
    public final int hashCode() {
        return Util.hashCode(-569625254, Util.hashCode(this.radius, 17));
    }
}
