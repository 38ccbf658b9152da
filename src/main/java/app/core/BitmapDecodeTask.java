/*
 * Acts as a Function0 whose work depends on kind. Kind 0 returns a lazy holder's value, and any
 * other kind decodes an ImageRequest into a BitmapDrawable. Before the final decode reads the
 * buffered source itself, two passes read it through peek wrappers: one reads the bounds and one
 * reads the EXIF orientation. After each pass the code checks resultHolder.error and rethrows any
 * failure stored there. It then picks the config, sample size and density scaling, applies
 * mirroring and rotation with a Matrix, and reports whether the image was reduced.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class BitmapDecodeTask implements Function0 {
    public final int kind;
    /**
     * Holds a LazyOwner for kind 0 and an ImageRequest for every other kind. The cast in invoke
     * throws ClassCastException if the type does not match the kind.
     */
    public final Object source;

    public BitmapDecodeTask(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            Object source = this.source;
            switch (this.kind) {
                case 0:
                    // Kind 0 only unwraps the lazy value and does no decoding.
                    return (ResolvedValue) ((LazyOwner) source).lazyValue.getValue();
                default: {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageRequest request = (ImageRequest) source;
                    ImageSource imageSource = request.source;
                    RawSource rawSource = imageSource.openInput();
                    // Read failures on the raw input are collected in resultHolder.error, which is
                    // checked and rethrown after every BitmapFactory pass.
                    ResultHolder resultHolder = new ResultHolder(rawSource);
                    BufferedSource buffered = SourceBuffers.buffer(resultHolder);
                    // First pass only reads the image bounds.
                    options.inJustDecodeBounds = true;
                    // The bounds pass reads through a peek of buffered, so the final decode can
                    // still read buffered from its start.
                    BufferedSource peeked = SourceBuffers.buffer(new PeekSource(buffered));
                    BitmapFactory.decodeStream(new SourceStream(peeked, 1), null, options);
                    // After a bounds-only decode, BitmapFactory has filled outWidth, outHeight,
                    // outMimeType and, on API 26 and later, outConfig. The code below relies on
                    // all of them.
                    Exception decodeEx = (Exception) resultHolder.error;
                    if (decodeEx != null) {
                        throw decodeEx;
                    }
                    // Must be cleared before the final decode; otherwise BitmapFactory would again
                    // return only bounds and no bitmap.
                    options.inJustDecodeBounds = false;
                    Paint paint = PaintDrawable.DEFAULT_PAINT;
                    String mimeType = options.outMimeType;
                    Set supportedMimeTypes = MimeTypes.SUPPORTED_MIME_TYPES;
                    // Ordinal 0 skips EXIF. Ordinal 1 reads EXIF only for MIME types in
                    // SUPPORTED_MIME_TYPES. Ordinal 2 always reads it. Any other ordinal throws.
                    int policy = request.orientationPolicy.ordinal();
                    DecodeResult decodeResult;
                    readExif: {
                        if (policy != 0) {
                            if (policy != 1) {
                                if (policy != 2) {
                                    throw new IllegalStateExceptionWrapper(11, (byte) 0);
                                }
                            } else if (mimeType == null || !MimeTypes.SUPPORTED_MIME_TYPES.contains(mimeType)) {
                                decodeResult = DecodeResult.DEFAULT;
                                break readExif;
                            }
                            boolean debug = ExifOrientationReader.DEBUG;
                            BufferedSource exifSource = SourceBuffers.buffer(new PeekSource(buffered));
                            SourceStream exifStream = new SourceStream(exifSource, 1);
                            RandomAccessStream stream = new RandomAccessStream(exifStream);
                            ExifOrientationReader reader = new ExifOrientationReader(stream);
                            // Orientations 2, 4, 5 and 7 are the mirrored ones.
                            int orientation = reader.readOrientation(1);
                            boolean mirror = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            int rotationDegrees;
                            // The orientation is read again to get the angle. For example, 6 gives
                            // 90 with no mirror, 7 gives 90 with mirror, and 4 gives 180 with
                            // mirror. Unknown values give 0.
                            switch (reader.readOrientation(1)) {
                                case 3:
                                case 4:
                                    rotationDegrees = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotationDegrees = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotationDegrees = 90;
                                    break;
                                default:
                                    rotationDegrees = 0;
                                    break;
                            }
                            decodeResult = new DecodeResult(mirror, rotationDegrees);
                        } else {
                            decodeResult = DecodeResult.DEFAULT;
                        }
                    }
                    // Catches read failures raised while peeking the EXIF data.
                    Exception decodeEx2 = (Exception) resultHolder.error;
                    if (decodeEx2 != null) {
                        throw decodeEx2;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    DecodeOptions decodeOptions = request.options;
                    // A requested color space is applied only on API 26 and later.
                    if (sdkInt >= 26) {
                        ColorSpace colorSpace = decodeOptions.colorSpace;
                        if (colorSpace != null) {
                            ColorSpaceVerificationHelper.setColorSpace(options, colorSpace);
                        }
                    }
                    options.inPremultiplied = decodeOptions.premultiplied;
                    int rotation = decodeResult.rotation;
                    Bitmap.Config config = decodeOptions.config;
                    boolean mirror = decodeResult.mirror;
                    // A mirrored or rotated image is redrawn later into a new bitmap created from
                    // this config. So a null config, or one for which ChannelKt.isHardware is
                    // true, becomes ARGB_8888.
                    if ((mirror || rotation > 0) && (config == null || ChannelKt.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // Switches to RGB_565 only when the request allows it, the config is
                    // ARGB_8888, and the bounds pass reported image/jpeg.
                    if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // On API 26 and later, an F16 source is decoded as RGBA_F16 unless HARDWARE
                    // was chosen. Otherwise the chosen config is used.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    Target metadata = imageSource.metadata();
                    boolean isDensityResource = metadata instanceof DensityResource;
                    Context context = decodeOptions.context;
                    RangePair size = decodeOptions.size;
                    // A density resource with no target size is decoded at full resolution, and
                    // BitmapFactory scales it from the resource density to the display density.
                    if (isDensityResource && Intrinsics.areEqual(size, RangePair.UNDEFINED)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((DensityResource) metadata).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                // Width and height as they will appear after rotation.
                                int srcWidth = rotation != 90 && rotation != 270 ? outWidth : outHeight;
                                int srcHeight = rotation != 90 && rotation != 270 ? outHeight : outWidth;
                                RangePair undefined = RangePair.UNDEFINED;
                                boolean sizeUndefined = Intrinsics.areEqual(size, undefined);
                                Scale scale = decodeOptions.scale;
                                int dstWidth;
                                // With an undefined size the target equals the source, so the
                                // sample size and ratio both come out as 1.
                                if (sizeUndefined) {
                                    dstWidth = srcWidth;
                                } else {
                                    dstWidth = ImageUtils.resolveSize(size.width, scale);
                                }
                                int dstHeight;
                                if (Intrinsics.areEqual(size, undefined)) {
                                    dstHeight = srcHeight;
                                } else {
                                    dstHeight = ImageUtils.resolveSize(size.height, scale);
                                }
                                // Computes a power-of-two sample per axis. For example, a 4000 by
                                // 3000 source and a 1000 by 1000 target give highestOneBit(4) = 4
                                // and highestOneBit(3) = 2.
                                int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                                int scaleOrdinal = scale.ordinal();
                                int sampleSize;
                                // Scale ordinal 0 takes the smaller sample, which is 2 in the
                                // example. Ordinal 1 takes the larger, which is 4. Any other
                                // ordinal throws.
                                if (scaleOrdinal != 0) {
                                    if (scaleOrdinal != 1) {
                                        throw new IllegalStateExceptionWrapper(11, (byte) 0);
                                    }
                                    sampleSize = Math.max(widthSample, heightSample);
                                } else {
                                    sampleSize = Math.min(widthSample, heightSample);
                                }
                                // A target larger than the source makes the quotient 0, and
                                // highestOneBit(0) is 0, so the sample is clamped to 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sampled = sampleSize;
                                // Computes the ratio still needed after sampling. With sample 2 in
                                // the example: 1000 / 2000 = 0.5 and 1000 / 1500 ≈ 0.667.
                                double widthRatio = dstWidth / (srcWidth / sampled);
                                double heightRatio = dstHeight / (srcHeight / sampled);
                                int scaleOrdinal2 = scale.ordinal();
                                double ratio;
                                // Ordinal 0 takes the larger ratio, so the example gives 0.667.
                                // Ordinal 1 takes the smaller; with sample 4 that is min(1.0,
                                // 1.333) = 1.0, so no scaling follows.
                                if (scaleOrdinal2 != 0) {
                                    if (scaleOrdinal2 != 1) {
                                        throw new IllegalStateExceptionWrapper(11, (byte) 0);
                                    }
                                    ratio = Math.min(widthRatio, heightRatio);
                                } else {
                                    ratio = Math.max(widthRatio, heightRatio);
                                }
                                // When upscale is set, any ratio above 1 is capped at 1.
                                if (decodeOptions.upscale && ratio > 1.0) {
                                    ratio = 1.0;
                                }
                                options.inScaled = ratio != 1.0;
                                // The ratio is encoded as inTargetDensity over inDensity, with one
                                // side at Integer.MAX_VALUE so the other carries it at full
                                // integer precision. A ratio of 0.667 sets inTargetDensity to
                                // about 0.667 times MAX_VALUE.
                                if (options.inScaled) {
                                    if (ratio > 1.0) {
                                        options.inDensity = ConstraintHelper.roundToInt(Integer.MAX_VALUE / ratio);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = ConstraintHelper.roundToInt(Integer.MAX_VALUE * ratio);
                                    }
                                }
                            } else {
                                // If the bounds pass reported a width or height of zero or less,
                                // sampling and scaling are both disabled.
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    // The final decode reads buffered directly. buffered is closed on both paths,
                    // and a failure is rethrown after closing.
                    try {
                        bitmap = BitmapFactory.decodeStream(new SourceStream(buffered, 1), null, options);
                    } catch (Throwable t) {
                        AppUtils.closeSafely(buffered, t);
                        throw t;
                    }
                    AppUtils.closeSafely(buffered, null);
                    // Catches read failures raised during the final decode.
                    Exception decodeEx3 = (Exception) resultHolder.error;
                    if (decodeEx3 != null) {
                        throw decodeEx3;
                    }
                    // BitmapFactory returns null when it cannot decode the data, and that case is
                    // turned into an exception here.
                    if (bitmap == null) {
                        String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // Sets the bitmap density to the display density, so the BitmapDrawable does
                    // not scale the bitmap again on this display.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (mirror || rotation > 0) {
                        // Mirrors and then rotates about the bitmap's centre.
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2.0F;
                        float centerY = bitmap.getHeight() / 2.0F;
                        if (mirror) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, centerX, centerY);
                        }
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        RectF rectF = new RectF(0.0F, 0.0F, width, height);
                        matrix.mapRect(rectF);
                        float left = rectF.left;
                        // Rotating a non-square bitmap about its centre shifts its bounds. For
                        // example, a 400 by 200 bitmap at 90 degrees maps to left 100 and top
                        // -100, so it is translated back to the origin.
                        if (left != 0.0F || rectF.top != 0.0F) {
                            matrix.postTranslate(-left, -rectF.top);
                        }
                        Bitmap transformed;
                        // At 90 and 270 degrees the target swaps width and height. A null config
                        // falls back to ARGB_8888.
                        if (rotation != 90 && rotation != 270) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int bitmapHeight = bitmap.getHeight();
                            int bitmapWidth = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapHeight, bitmapWidth,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, matrix, PaintDrawable.DEFAULT_PAINT);
                        // The source bitmap is recycled once drawn; only the transformed copy is
                        // returned.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // True when the image was subsampled or density-scaled, so the drawable holds
                    // less than the full-resolution image.
                    boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                    return new BitmapResult(drawable, isSampled);
                }
            }
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves invoke as it was thrown even though
            // Function0.invoke declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
