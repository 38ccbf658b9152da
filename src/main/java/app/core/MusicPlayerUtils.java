/*
 * Gathers static helpers for the player app. Layout constraints pack a min/max width and height
 * range into one long: createConstraints does the packing after checkedConstraints validates the
 * bounds, and the coerce, contains, offset and pack helpers read the bounds back through SizeSpec.
 * Other helpers hit-test points against shapes, fit a small least-squares polynomial, format
 * durations and floats, and yield a coroutine. The UI helpers build Android dialogs for image,
 * video and policy previews. The Compose functions PlayerContent, TrackDetails, MusicTrackCard and
 * SectionSlider each open a restart group and, on exit, register a restarter that calls the same
 * function again with the same arguments. Subclasses only have to supply certificate-chain
 * cleaning.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.ads.AdInfo;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.music.PlayerUiState;
import com.ixnevia.zigap.model.policy.ApplicationPolicy;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import unnamed.CacheHelpersKt;

public abstract class MusicPlayerUtils {
    public static final Decision NO_DECISION = new Decision("NO_DECISION", 2);
    public static final int[] intBuffer = new int[2];
    /**
     * One shape instance is passed as the shape argument of every background call made by the
     * composables below, so all their backgrounds share it.
     */
    public static final CornerShape defaultShape = new CornerShape(1);
    /**
     * Day numbers 1 through 7, in ascending order.
     */
    public static final int[] WEEK_DAYS = {1, 2, 3, 4, 5, 6, 7};

    /**
     * Narrows j2 so it fits inside j. Each of j2's four bounds is clamped into j's range for that
     * axis, and the result is repacked through checkedConstraints. Example: j width 0..100 and j2
     * width 50..200 give width 50..100. If j2 lies wholly outside j, both bounds clamp to the same
     * edge (150..200 becomes 100..100), so min never exceeds max and validation passes.
     */
    public static final long addConstraints(long j, long j2) {
        int coerceIn = ConstraintUtils.coerceIn(SizeSpec.minWidth(j2), SizeSpec.minWidth(j), SizeSpec.maxWidth(j));
        int coerceIn2 = ConstraintUtils.coerceIn(SizeSpec.maxWidth(j2), SizeSpec.minWidth(j), SizeSpec.maxWidth(j));
        int coerceIn3 = ConstraintUtils.coerceIn(SizeSpec.minHeight(j2), SizeSpec.minHeight(j), SizeSpec.maxHeight(j));
        return checkedConstraints(coerceIn, coerceIn2, coerceIn3, ConstraintUtils.coerceIn(SizeSpec.maxHeight(j2), SizeSpec.minHeight(j), SizeSpec.maxHeight(j)));
    }

    /**
     * Clamps a single height into the min and max height of the packed constraints; coerceWidth
     * below does the same for widths.
     */
    public static final int coerceHeight(int i, long j) {
        return ConstraintUtils.coerceIn(i, SizeSpec.minHeight(j), SizeSpec.maxHeight(j));
    }

    public static final int coerceWidth(int i, long j) {
        return ConstraintUtils.coerceIn(i, SizeSpec.minWidth(j), SizeSpec.maxWidth(j));
    }

    // Packs min/max width and height into one long; the bit split depends on how many bits the width needs.
    public static final long createConstraints(int i, int i2, int i3, int i4) {
        // When a max is Integer.MAX_VALUE, the min decides how many bits that axis needs, because
        // an unbounded max is stored as 0 and not as a number.
        int heightValue;
        if (i4 == Integer.MAX_VALUE) {
            heightValue = i3;
        } else {
            heightValue = i4;
        }
        int bitsForSize = bitsForSize(heightValue);
        int widthValue;
        if (i2 == Integer.MAX_VALUE) {
            widthValue = i;
        } else {
            widthValue = i2;
        }
        int bitsForSize2 = bitsForSize(widthValue);
        // bitsForSize returns 255 for sizes of 262143 or more, so any such size fails here at
        // once. Otherwise, for example, 13 + 18 bits fits but 15 + 18 does not.
        if (bitsForSize + bitsForSize2 > 31) {
            throw new IllegalArgumentException(MessageBuilder.concat("Can't represent a width of ", widthValue, " and height of ", heightValue,
                    " in Constraints"));
        }
        // Maxima are stored plus one so that 0 can mean unbounded. Integer.MAX_VALUE + 1 wraps to
        // Integer.MIN_VALUE, its sign shift gives -1, and the complement 0 masks the value to 0. A
        // finite max of 99 is stored as 100.
        int maxWidthPlusOne = i2 + 1;
        int maxWidthBits = maxWidthPlusOne & ~(maxWidthPlusOne >> 31);
        int maxHeightPlusOne = i4 + 1;
        int maxHeightBits = maxHeightPlusOne & ~(maxHeightPlusOne >> 31);
        // Turns the width's bit count into a 2-bit mode kept in the lowest bits: 13 gives 0, 15
        // gives 1, 16 gives 2 and 18 gives 3.
        int i5 = 0;
        if (bitsForSize2 != 13) {
            if (bitsForSize2 != 18) {
                if (bitsForSize2 != 15) {
                    if (bitsForSize2 == 16) {
                        i5 = 2;
                    }
                } else {
                    i5 = 1;
                }
            } else {
                i5 = 3;
            }
        }
        // The mode sets how far the height fields move. Mode 0 shifts by 0, mode 1 by 2, mode 2 by
        // 3 and mode 3 by 5, and this is added to 15 for the min height and 46 for the max height.
        int shift = ((i5 & 2) >> 1) * 3 + ((i5 & 1) << 1);
        // The min width sits just above the two mode bits, and the stored max width starts at bit
        // 33.
        return (long) maxWidthBits << 33 | (i5 | (long) i << 2) | (long) i3 << shift + 15 | (long) maxHeightBits << shift + 46;
    }

    /**
     * Sums pairwise products over the first array's length, so the second array must be at least
     * that long. An empty first array gives 0.
     */
    public static final float dotProduct(float[] fArr, float[] fArr2) {
        int length = fArr.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += fArr[i] * fArr2[i];
        }
        return f;
    }

    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }

    /**
     * Negative durations show as "0:00" instead of negative parts.
     */
    public static final String formatDuration(long j) {
        if (j < 0) {
            return "0:00";
        }
        // Milliseconds are truncated to whole seconds before splitting, so 59,999 ms shows as
        // 00:59.
        long j2 = j / 1000;
        long j3 = j2 / 3600;
        long j4 = (j2 % 3600) / 60;
        long j5 = j2 % 60;
        // Hours appear only when at least one full hour exists. For example, 3,725,000 ms is 3725
        // s, which splits into 1 h, 2 min and 5 s and gives "1:02:05", while 65,000 ms gives
        // "01:05". String.format here uses the default locale.
        return j3 > 0 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4), Long.valueOf(j5)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2));
    }

    // Walks up the chain of parents to the outermost node and returns its tail.
    public static final LayoutTail findTail(LayoutTail layoutTail) {
        // Each pass replaces the node with its parent's child link. The loop stops once the parent
        // is missing or has no child link.
        LayoutNode layoutNode = layoutTail.holder.node;
        while (true) {
            LayoutNode parent = layoutNode.getParent();
            LayoutNode child = null;
            if ((parent != null ? parent.child : null) == null) {
                break;
            }
            LayoutNode parent2 = layoutNode.getParent();
            if (parent2 != null) {
                child = parent2.child;
            }
            Checks.checkNotNull(child);
            LayoutNode parent3 = layoutNode.getParent();
            Checks.checkNotNull(parent3);
            layoutNode = parent3.child;
            Checks.checkNotNull(layoutNode);
        }
        // The node reached must carry a NodeCoordinatorBase coordinator or the cast fails, and a
        // null tail fails the check below.
        LayoutTail tail = ((NodeCoordinatorBase) layoutNode.wrapper.coordinator).getTail();
        Checks.checkNotNull(tail);
        return tail;
    }

    /**
     * Opens a full-screen, cancelable dialog that shows the image at str in a zoomable PhotoView.
     * str is passed on to the loading helper without checks.
     */
    public static void showImagePreview(Activity activity, String str) {
        Checks.checkNotNullParameter(activity, "activity");
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_image_preview, null, false);
        PhotoView photoView = (PhotoView) StateHelpers.findViewById(inflate, R.id.image);
        // The binding needs the image view. A layout without it fails here with the resource name
        // in the message, instead of later with a bare null error.
        if (photoView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) inflate;
        ImagePreviewBinding binding = new ImagePreviewBinding(layout, photoView);
        dialog.setContentView(layout);
        dialog.setOnKeyListener(new ImagePreviewKeyListener(binding));
        // Glide options: a progress drawable while loading, an outline image on error, disk
        // caching of both source and transformed results, and high priority. Each builder call
        // returns the base type, which is why the chain needs casts.
        BaseRequestOptions options = ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.progress_animation)).error(R.drawable.outline_image_24))
                .diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH);
        Checks.checkNotNullExpressionValue(options, "priority(...)");
        RequestOptions requestOptions = (RequestOptions) options;
        Context context = layout.getContext();
        Checks.checkNotNullExpressionValue(context, "getContext(...)");
        io.sentry.config.a_2.k0(photoView, context, str, requestOptions);
        dialog.show();
        // One analytics event is recorded per call, after the dialog is already on screen.
        AdTrace.trackEvent(new AdTraceEvent("01mho2"));
    }

    // Checks whether the point (f, f2) lies inside the given outline.
    public static final boolean hitTest(PathShape pathShape, float f, float f2, PathLike pathLike, PathLike pathLike2) {
        PathLike pathLike3 = pathLike2;
        // A ValueHolder shape holds a plain rectangle and is handled at the end. A RectBoundsShape
        // is a rounded rectangle, and a PathOutlineShape is an arbitrary path.
        boolean isRectangle = pathShape instanceof ValueHolder;
        boolean result = false;
        if (!isRectangle) {
            if (pathShape instanceof RectBoundsShape) {
                RoundedRectangle roundedRectangle = ((RectBoundsShape) pathShape).rect;
                // The bounds test is half-open: the left and top edges count as inside, the right
                // and bottom edges as outside. With left 0 and right 100, x = 0 hits and x = 100
                // misses.
                if (!(f < roundedRectangle.left)) {
                    float right = roundedRectangle.right;
                    if (!(f >= right)) {
                        float top = roundedRectangle.top;
                        if (!(f2 < top)) {
                            float bottom = roundedRectangle.bottom;
                            if (f2 >= bottom) {
                                return result;
                            }
                            long topLeftRadius = roundedRectangle.topLeftRadius;
                            float topLeftX = CornerRadius.getX(topLeftRadius);
                            long topRightRadius = roundedRectangle.topRightRadius;
                            // The ellipse shortcut below only holds when opposing corner radii fit
                            // along every edge. If, say, the top-left plus top-right X radii
                            // exceed the width, the corners overlap and the path fallback is used.
                            if (CornerRadius.getX(topRightRadius) + topLeftX <= roundedRectangle.getWidth()) {
                                long bottomLeftRadius = roundedRectangle.bottomLeftRadius;
                                float bottomLeftX = CornerRadius.getX(bottomLeftRadius);
                                long bottomRightRadius = roundedRectangle.bottomRightRadius;
                                if (CornerRadius.getX(bottomRightRadius) + bottomLeftX <= roundedRectangle.getWidth()) {
                                    float topLeftY = CornerRadius.getY(topLeftRadius);
                                    if (CornerRadius.getY(bottomLeftRadius) + topLeftY <= roundedRectangle.getHeight()) {
                                        float topRightY = CornerRadius.getY(topRightRadius);
                                        if (CornerRadius.getY(bottomRightRadius) + topRightY <= roundedRectangle.getHeight()) {
                                            float topLeftXEdge = CornerRadius.getX(topLeftRadius);
                                            float left = roundedRectangle.left;
                                            float topLeftCenterX = topLeftXEdge + left;
                                            float topLeftCenterY = CornerRadius.getY(topLeftRadius) + top;
                                            float topRightCenterX = right - CornerRadius.getX(topRightRadius);
                                            float topRightCenterY = CornerRadius.getY(topRightRadius) + top;
                                            float bottomRightCenterX = right - CornerRadius.getX(bottomRightRadius);
                                            float bottomRightCenterY = bottom - CornerRadius.getY(bottomRightRadius);
                                            float bottomLeftCenterY = bottom - CornerRadius.getY(bottomLeftRadius);
                                            float bottomLeftCenterX = left + CornerRadius.getX(bottomLeftRadius);
                                            // A point in a corner box, meaning beyond that
                                            // corner's ellipse centre on both axes, is tested
                                            // against that corner's ellipse; anywhere else inside
                                            // the bounds is a hit. Example: a top-left radius of
                                            // 10×10 at left = top = 0 gives centre (10,10). The
                                            // point (3,3) scores 0.49 + 0.49 = 0.98 and hits,
                                            // while (2,2) scores 1.28 and misses.
                                            if (f < topLeftCenterX && f2 < topLeftCenterY) {
                                                return isInsideEllipse(f, f2, roundedRectangle.topLeftRadius, topLeftCenterX, topLeftCenterY);
                                            }
                                            if (f < bottomLeftCenterX && f2 > bottomLeftCenterY) {
                                                return isInsideEllipse(f, f2, roundedRectangle.bottomLeftRadius, bottomLeftCenterX, bottomLeftCenterY);
                                            }
                                            if (f > topRightCenterX && f2 < topRightCenterY) {
                                                return isInsideEllipse(f, f2, roundedRectangle.topRightRadius, topRightCenterX, topRightCenterY);
                                            }
                                            if (f > bottomRightCenterX && f2 > bottomRightCenterY) {
                                                return isInsideEllipse(f, f2, roundedRectangle.bottomRightRadius, bottomRightCenterX, bottomRightCenterY);
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                            // Radii overlap: fall back to a path intersection test.
                            if (pathLike2 == null) {
                                // A scratch path is created only when the caller gave none.
                                // Otherwise the caller's path receives the rounded rectangle.
                                pathLike3 = Checks.newPath();
                            }
                            SharedUtils.addRoundRect(pathLike3, roundedRectangle);
                            result = intersectsPoint(pathLike3, f, f2, pathLike, pathLike2);
                        }
                        return result;
                    }
                }
                return result;
            }
            // Any shape other than the three handled kinds ends in an exception.
            if (!(pathShape instanceof PathOutlineShape)) {
                throw new IllegalStateExceptionWrapper(11, (byte) 0);
            }
            return intersectsPoint(((PathOutlineShape) pathShape).path, f, f2, pathLike, pathLike2);
        }
        Rect2 rect2 = ((ValueHolder) pathShape).value;
        // Plain rectangles use the same half-open rule as the rounded case.
        if (!(rect2.left <= f) || !(f < rect2.right) || !(rect2.top <= f2) || !(f2 < rect2.bottom)) {
            return result;
        }
        return true;
    }

    // Intersects the path with a tiny square around the point and checks whether anything is left.
    public static final boolean intersectsPoint(PathLike pathLike, float f, float f2, PathLike pathLike2, PathLike pathLike3) {
        // The probe square is 0.01 wide and centred on the point, so (5,5) probes 4.995 to 5.005
        // on both axes.
        Rect2 rect2 = new Rect2(f - 0.005f, f2 - 0.005f, f + 0.005f, f2 + 0.005f);
        // Caller-supplied paths serve as scratch buffers. Null means a fresh path is made for that
        // role.
        if (pathLike2 == null) {
            pathLike2 = Checks.newPath();
        }
        SharedUtils.addRect(pathLike2, rect2);
        PlatformPath resultPath = (PlatformPath) (pathLike3 == null ? Checks.newPath() : pathLike3);
        resultPath.op(pathLike, pathLike2, 1);
        // The hit depends only on whether the combined result is empty. Both scratch paths are
        // reset afterwards, so a caller can pass them again on the next test.
        boolean isEmpty = resultPath.internalPath.isEmpty();
        resultPath.reset();
        ((PlatformPath) pathLike2).reset();
        return !isEmpty;
    }

    /**
     * The second value packs x in its high 32 bits and y in its low 32 bits. Both bounds are
     * inclusive, unlike hitTest. Example: width 0..100 and height 0..50 accept (100, 50) but
     * reject (101, 0).
     */
    public static final boolean containsPoint(long j, long j2) {
        int minWidth = SizeSpec.minWidth(j);
        int maxWidth = SizeSpec.maxWidth(j);
        int i = (int) (j2 >> 32);
        if (minWidth <= i && i <= maxWidth) {
            int minHeight = SizeSpec.minHeight(j);
            int maxHeight = SizeSpec.maxHeight(j);
            int i3 = (int) (j2 & 4294967295L);
            if (minHeight <= i3 && i3 <= maxHeight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ellipse test around the centre (f3, f4), with both radii unpacked from j. The point is
     * inside when (dx/rx)² + (dy/ry)² is at most 1, so points exactly on the curve count as
     * inside. Example: radii 4 and 2 with offset (4, 0) give 1 + 0 = 1, which is inside.
     */
    public static final boolean isInsideEllipse(float f, float f2, long j, float f3, float f4) {
        float f5 = f - f3;
        float f6 = f2 - f4;
        float radiusX = CornerRadius.getX(j);
        float radiusY = CornerRadius.getY(j);
        return f6 * f6 / (radiusY * radiusY) + f5 * f5 / (radiusX * radiusX) <= 1.0f;
    }

    /**
     * Picks a lazy holder by the thread-safety mode's ordinal. SYNCHRONIZED (0) gets LazyValue,
     * PUBLICATION (1) gets SafeLazyImpl and NONE (2) gets LazyImpl. Any other ordinal throws.
     */
    public static ValueHolder3 createSpec(kotlin.LazyThreadSafetyMode lazyMode, kotlin.jvm.functions.Function0 function0) {
        int ordinal = lazyMode.ordinal();
        ValueHolder3 valueHolder3;
        if (ordinal != 0) {
            // Both non-synchronized variants start with the shared UNINITIALIZED marker in their
            // lock field, next to the initializer.
            Object appProcessHelper = LazyImpl.UNINITIALIZED;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalStateExceptionWrapper(11, (byte) 0);
                }
                LazyImpl lazyImpl = new LazyImpl(1);
                valueHolder3 = lazyImpl;
                lazyImpl.initializer = function0;
                lazyImpl.lock = appProcessHelper;
            } else {
                SafeLazyImpl safeLazyImpl = new SafeLazyImpl();
                valueHolder3 = safeLazyImpl;
                safeLazyImpl.initializer = function0;
                safeLazyImpl.lock = appProcessHelper;
            }
        } else {
            valueHolder3 = new LazyValue(function0);
        }
        return valueHolder3;
    }

    /**
     * Shifts all four bounds by the deltas, where a negative delta shrinks them. Each bound is
     * floored at 0 so checkedConstraints accepts it, and unbounded maxima stay Integer.MAX_VALUE
     * instead of shifting. Example: width 10..50 with i = -20 gives 0..30, and height 0..MAX with
     * i2 = 5 gives 5..MAX.
     */
    public static final long offsetConstraints(long j, int i, int i2) {
        int minWidth = SizeSpec.minWidth(j) + i;
        if (minWidth < 0) {
            minWidth = 0;
        }
        int maxWidth = SizeSpec.maxWidth(j);
        if (maxWidth != Integer.MAX_VALUE) {
            maxWidth += i;
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        }
        int minHeight = SizeSpec.minHeight(j) + i2;
        if (minHeight < 0) {
            minHeight = 0;
        }
        int maxHeight = SizeSpec.maxHeight(j);
        if (maxHeight != Integer.MAX_VALUE) {
            int offsetHeight = maxHeight + i2;
            maxHeight = offsetHeight >= 0 ? offsetHeight : 0;
        }
        return checkedConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Bit 1 of the mask replaces the width delta with 0 and bit 2 the height delta, so a caller
     * can supply only one of them. Mask 3 returns the constraints repacked with no shift.
     */
    public static long offsetConstraintsOpt(int i, int i2, int i3, long j) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        return offsetConstraints(j, i, i2);
    }

    // Least squares polynomial fit (degree up to 2) via QR decomposition.
    public static final void polyFit(float[] fArr, float[] fArr2, int i, float[] fArr3) {
        // With no points nothing can be fitted. FitErrors.fail reports this and the throw ends the
        // method.
        if (i == 0) {
            FitErrors.fail("At least one point must be provided");
            throw null;
        }
        // The number of coefficients is the degree plus one, capped by both the degree limit 2 and
        // the point count. One point fits a constant, two fit a line, and three or more fit a
        // quadratic. fArr3 must hold at least this many entries, and fArr and fArr2 at least i.
        int min = Math.min(2, i - 1) + 1;
        float[][] fArr4 = new float[min][];
        for (int i2 = 0; i2 < min; i2++) {
            fArr4[i2] = new float[i];
        }
        // Row k of fArr4 holds x to the power k for every point (1, x, x²), which is the design
        // matrix stored transposed.
        for (int i3 = 0; i3 < i; i3++) {
            fArr4[0][i3] = 1.0f;
            for (int i4 = 1; i4 < min; i4++) {
                fArr4[i4][i3] = fArr4[i4 - 1][i3] * fArr[i3];
            }
        }
        float[][] fArr5 = new float[min][];
        for (int i5 = 0; i5 < min; i5++) {
            fArr5[i5] = new float[i];
        }
        float[][] fArr6 = new float[min][];
        for (int i6 = 0; i6 < min; i6++) {
            fArr6[i6] = new float[min];
        }
        // Gram-Schmidt: each row is copied into fArr5, its projection on every earlier unit row is
        // removed, and it is then scaled to unit length. The fArr5 rows end up orthonormal.
        for (int i7 = 0; i7 < min; i7++) {
            float[] fArr7 = fArr5[i7];
            float[] source = fArr4[i7];
            Checks.checkNotNullParameter(source, "<this>");
            Checks.checkNotNullParameter(fArr7, "destination");
            System.arraycopy(source, 0, fArr7, 0, i);
            for (int i8 = 0; i8 < i7; i8++) {
                float[] fArr8 = fArr5[i8];
                float dotProduct = dotProduct(fArr7, fArr8);
                for (int i9 = 0; i9 < i; i9++) {
                    fArr7[i9] = fArr7[i9] - (fArr8[i9] * dotProduct);
                }
            }
            float sqrt = (float) Math.sqrt(dotProduct(fArr7, fArr7));
            // The norm is floored at 1e-6. Repeated x values make a row dependent, and this floor
            // means it is divided by a tiny number instead of zero.
            if (sqrt < 1.0E-6f) {
                sqrt = 1.0E-6f;
            }
            float f = 1.0f / sqrt;
            for (int i10 = 0; i10 < i; i10++) {
                fArr7[i10] = fArr7[i10] * f;
            }
            // Row i7 of the upper-triangular R is the new unit row dotted with each design row
            // from i7 onward. Entries left of the diagonal are 0.
            float[] fArr9 = fArr6[i7];
            for (int i11 = 0; i11 < min; i11++) {
                fArr9[i11] = i11 < i7 ? 0.0f : dotProduct(fArr7, fArr4[i11]);
            }
        }
        // Back substitution solves R·c = Qᵀ·y from the highest coefficient down. It subtracts the
        // already-solved higher terms, then divides by the diagonal. Example: x = 0, 1, 2 and y =
        // 1, 3, 5 give fArr3 close to 1, 2 and 0, the line y = 1 + 2x.
        for (int i12 = min - 1; -1 < i12; i12--) {
            float dotProduct2 = dotProduct(fArr5[i12], fArr2);
            float[] fArr10 = fArr6[i12];
            int i13 = i12 + 1;
            if (i13 <= min - 1) {
                int i14 = min - 1;
                while (true) {
                    dotProduct2 -= fArr10[i14] * fArr3[i14];
                    if (i14 == i13) {
                        break;
                    } else {
                        i14--;
                    }
                }
            }
            fArr3[i12] = dotProduct2 / fArr10[i12];
        }
    }

    /**
     * Copies the reader into a string in 8192-char chunks until read returns -1; a read of 0 just
     * loops again. IOExceptions propagate, and the reader is left open for the caller.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
            stringWriter.write(cArr, 0, read);
        }
        String stringWriter2 = stringWriter.toString();
        Checks.checkNotNullExpressionValue(stringWriter2, "toString(...)");
        return stringWriter2;
    }

    /**
     * Shows the general policy text from AppState.policy in a cancelable sheet. If no policy is
     * loaded or the layout has no text view, the text stays as the layout defines it.
     */
    public static void showPolicyDialog(androidx.fragment.app.FragmentActivity activity, PolicyCallback policyCallback) {
        SheetDialog sheetDialog = new SheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        sheetDialog.setContentView(R.layout.dialoge_policy);
        sheetDialog.setCancelable(true);
        sheetDialog.getSheetBehavior().setState(3);
        View okButton = (MaterialButton) sheetDialog.findViewById(R.id.ok_policy);
        TextView textView = (TextView) sheetDialog.findViewById(R.id.txt_rules);
        ApplicationPolicy applicationPolicy = AppState.policy;
        String general;
        if (applicationPolicy != null) {
            general = applicationPolicy.getGeneral();
        } else {
            general = null;
        }
        if (general != null && textView != null) {
            // HTML goes through HtmlCompat2 on API 24 and later, and through the older
            // Html.fromHtml overload below that.
            textView.setText(Build.VERSION.SDK_INT >= 24 ? HtmlCompat2.fromHtml(general) : Html.fromHtml(general));
        }
        // The OK button is enabled and wired up only if the layout has it. Its listener receives
        // both the callback and the sheet.
        if (okButton != null) {
            okButton.setEnabled(true);
        }
        if (okButton != null) {
            okButton.setOnClickListener(new PolicyClickListener(policyCallback, sheetDialog, 1));
        }
        sheetDialog.show();
    }

    /**
     * Stores str in the holder first, even when it matches neither choice, and then styles two
     * options. "woman" highlights the first label and shows the first image; "man" does the
     * reverse. Any other value, null included, changes no views. Null views are skipped, and
     * visibility 0 is VISIBLE while 8 is GONE.
     */
    public static final void updateGenderSelection(kotlin.jvm.internal.Ref.ObjectRef genderHolder, TextView textView, Activity activity, TextView textView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, String str) {
        genderHolder.element = str;
        if (Checks.areEqual(str, "woman")) {
            if (textView != null) {
                textView.setTextColor(ColorHelper.getColor(activity, R.color.re_design_background));
            }
            if (textView2 != null) {
                textView2.setTextColor(ColorHelper.getColor(activity, R.color.dark_black));
            }
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(0);
            }
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(8);
                return;
            }
            return;
        }
        if (Checks.areEqual(str, "man")) {
            if (textView2 != null) {
                textView2.setTextColor(ColorHelper.getColor(activity, R.color.re_design_background));
            }
            if (textView != null) {
                textView.setTextColor(ColorHelper.getColor(activity, R.color.dark_black));
            }
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(8);
            }
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(0);
            }
        }
    }

    /** The same choice kept in an R8 Bq1 (VoiceOptionClickListener's holder of the picked voice). */
    public static final void updateGenderSelection(Bq1 genderHolder, TextView textView, Activity activity, TextView textView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, String str) {
        // A temporary ref lets the main overload do all the styling. Only its stored choice is
        // copied back into genderHolder.
        kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
        updateGenderSelection(ref, textView, activity, textView2, appCompatImageView, appCompatImageView2, str);
        genderHolder.a = ref.element;
    }

    /**
     * The settings' voice preview: the music and the shared player pause, and the voice picked in
     * genderHolder plays its sample at the slider's speed (VoiceFileResolver gives its address).
     */
    public static final void playStreamingAudio(kotlin.jvm.internal.Ref.ObjectRef genderHolder, MusicPlayerViewModel playerViewModel, String gender, float speed) {
        // The view model and the shared player are both paused before the sample is looked up. If
        // no file is resolved for the stored choice and speed, they stay paused and nothing plays.
        playerViewModel.pause();
        PlayerHolder.pausePlayback();
        String path = VoiceFileResolver.resolve((String) genderHolder.element, speed);
        if (path != null) {
            VoicePlayer.play(path, () -> { }, false);
        }
    }

    /**
     * NaN and the infinities are answered first, because the int cast below would turn them into 0
     * or an int limit.
     */
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // max is always 1, so the scale is 10, the result has one decimal place, and the float
        // branch of the return is always taken. Example: 2.36 scales to 23.6 and truncates to 23;
        // the remainder 0.6 rounds it up to 24, giving "2.4".
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        float scaled = f * pow;
        int i = (int) scaled;
        float rounded = (scaled - i >= 0.5f ? i + 1 : i) / pow;
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Plays the video at str in a full-screen, cancelable dialog, using a new player built on the
     * application context. A null str becomes the text "null" through String.valueOf.
     */
    public static void showVodPreview(androidx.fragment.app.FragmentActivity activity, String str) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_vod_preview, null, false);
        PlayerView playerView = (PlayerView) StateHelpers.findViewById(inflate, R.id.video);
        if (playerView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.video);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        dialog.setContentView((ConstraintLayout) inflate);
        VideoPlayer player = new VideoPlayerBuilder(AppState.getAppContext()).build();
        playerView.setPlayer(player);
        // The single item is set, prepared and started before the dialog is shown, so playback is
        // already under way when it appears.
        player.setMediaItems(ListHelpers.listOf(MediaItems.fromUri(String.valueOf(str))));
        player.prepare();
        player.play();
        // Rewind, fast-forward, next and previous buttons are hidden on the controller.
        playerView.setShowRewindButton(false);
        playerView.setShowFastForwardButton(false);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        // The player is handed to the dismiss listener, so closing the dialog gives that listener
        // access to it.
        dialog.setOnDismissListener(new PlayerDismissListener(0, player));
        dialog.show();
    }

    /**
     * Returns COROUTINE_SUSPENDED when the coroutine has been re-queued to resume later, or Unit
     * when execution simply continues. Cancellation is checked first, so a cancelled job throws
     * here instead of yielding.
     */
    public static final Object yieldIfNeeded(Continuation2 continuation2) {
        kotlin.coroutines.CoroutineContext context = continuation2.getContext();
        ContextChecks.ensureActive(context);
        Continuation2 intercepted = CommonHelpers.intercepted(continuation2);
        DispatchingContinuation dispatchingContinuation;
        // A continuation without a dispatcher cannot be re-queued, so it gets Unit at once.
        if (intercepted instanceof DispatchingContinuation) {
            dispatchingContinuation = (DispatchingContinuation) intercepted;
        } else {
            dispatchingContinuation = null;
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        Object yield;
        if (dispatchingContinuation != null) {
            Dispatcher dispatcher = dispatchingContinuation.dispatcher;
            // Usual case: the continuation is queued with Unit as its result in resume mode 1, and
            // the caller suspends.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatchingContinuation.result = unitValue;
                dispatchingContinuation.resumeMode = 1;
                dispatcher.dispatch(context, dispatchingContinuation);
                yield = SuspendMarkers.COROUTINE_SUSPENDED;
            } else {
                // When no dispatch is needed, the dispatcher is still asked to dispatch, with a
                // marker added to the context. If the marker is flagged afterwards, the dispatcher
                // declined, and the work runs on this thread's own unconfined loop instead.
                UndispatchedMarker undispatchedMarker = new UndispatchedMarker(UndispatchedMarker.KEY);
                kotlin.coroutines.CoroutineContext plus = context.plus(undispatchedMarker);
                dispatchingContinuation.result = unitValue;
                dispatchingContinuation.resumeMode = 1;
                dispatcher.dispatch(plus, dispatchingContinuation);
                if (undispatchedMarker.hasUndispatched) {
                    UnconfinedLoop loop = LoopHolder.get();
                    TaskQueue queue = loop.queue;
                    // With nothing queued on the loop there is nothing to give way to, so Unit is
                    // returned without suspending.
                    if (queue != null ? queue.isEmpty() : true) {
                        yield = unitValue;
                    } else if (loop.isUnconfinedLoopActive()) {
                        dispatchingContinuation.result = unitValue;
                        dispatchingContinuation.resumeMode = 1;
                        loop.dispatchUnconfined(dispatchingContinuation);
                        yield = SuspendMarkers.COROUTINE_SUSPENDED;
                    } else {
                        // The use count is raised for the drain and lowered on every exit path,
                        // including when the exception handler itself throws.
                        loop.incrementUseCount(true);
                        try {
                            dispatchingContinuation.run();
                            while (loop.processUnconfinedEvent()) {
                            }
                        } catch (Throwable th) {
                            try {
                                dispatchingContinuation.handleException(th, null);
                            } catch (Throwable th2) {
                                loop.decrementUseCount(true);
                                throw th2;
                            }
                        }
                        loop.decrementUseCount(true);
                        yield = unitValue;
                    }
                } else {
                    // The marker was not flagged, so the dispatcher took the continuation and the
                    // caller suspends.
                    yield = SuspendMarkers.COROUTINE_SUSPENDED;
                }
            }
        } else {
            yield = unitValue;
        }
        if (yield == SuspendMarkers.COROUTINE_SUSPENDED) {
            return yield;
        }
        return unitValue;
    }

    /**
     * Looks str up in the first array and returns the entry at the same index in the second. The
     * first match wins, a null str matches a null entry, and only indices present in both arrays
     * are checked; no match gives null. Example: "b" with {"a","b"} and {"1","2"} returns "2".
     */
    public static String findMatchingValue(String str, String[] strArr, String[] strArr2) {
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            if (str == null ? strArr[i] == null : str.equals(strArr[i])) {
                return strArr2[i];
            }
        }
        return null;
    }

    /**
     * Validates before packing, in this order: maxWidth >= minWidth, then maxHeight >= minHeight,
     * then both minima >= 0. The first failure is reported through ConstraintErrors.fail. Example:
     * (50, 10, 0, 0) fails on width. Bounds that pass can still be rejected by createConstraints
     * when they are too large to pack.
     */
    public static final long checkedConstraints(int i, int i2, int i3, int i4) {
        if (!(i2 >= i)) {
            ConstraintErrors.fail("maxWidth(" + i2 + ") must be >= than minWidth(" + i + ")");
            throw null;
        }
        if (!(i4 >= i3)) {
            ConstraintErrors.fail("maxHeight(" + i4 + ") must be >= than minHeight(" + i3 + ")");
            throw null;
        }
        if (i >= 0 && i3 >= 0) {
            return createConstraints(i, i2, i3, i4);
        }
        ConstraintErrors.fail("minWidth(" + i + ") and minHeight(" + i3 + ") must be >= 0");
        throw null;
    }

    /**
     * Both minima are 0. Mask bit 2 makes maxWidth unbounded and bit 8 makes maxHeight unbounded,
     * overriding the values passed. Example: (100, 200, 0) gives width 0..100 and height 0..200,
     * while mask 10 leaves both axes unbounded.
     */
    public static long constraintsOf(int i, int i2, int i3) {
        int i4;
        if ((i3 & 2) != 0) {
            i = Integer.MAX_VALUE;
        }
        if ((i3 & 8) != 0) {
            i4 = Integer.MAX_VALUE;
            i2 = i4;
        }
        return checkedConstraints(0, i, 0, i2);
    }

    /**
     * Player screen. Each view-model flow it uses is collected as state, so an emission recomposes
     * the screen. It then draws either the full player for the current track or an empty
     * placeholder, and on top of either an ad overlay when the view model requests one.
     */
    public static final void PlayerContent(MusicPlayerViewModel playerViewModel, kotlin.jvm.functions.Function1 onBookmarkAdd, kotlin.jvm.functions.Function1 onBookmarkRemove, Composer composer, int i) {
        Checks.checkNotNullParameter(playerViewModel, "playerViewModel");
        Checks.checkNotNullParameter(onBookmarkAdd, "onBookmarkAdd");
        Checks.checkNotNullParameter(onBookmarkRemove, "onBookmarkRemove");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2079735389);
        ValueHolder2 uiStateHolder = LazyFactory.collectAsState(playerViewModel.getUiState(), composerImpl);
        MutableValueHolder tracksState = LazyFactory.collectAsState(playerViewModel.getTracks(), composerImpl);
        MutableValueHolder loadingState = LazyFactory.collectAsState(playerViewModel.getLoading(), composerImpl);
        MutableValueHolder positionState = LazyFactory.collectAsState(playerViewModel.getPosition(), composerImpl);
        MutableValueHolder durationState = LazyFactory.collectAsState(playerViewModel.getDuration(), composerImpl);
        MutableValueHolder currentIndexState = LazyFactory.collectAsState(playerViewModel.getCurrentIndex(), composerImpl);
        MutableValueHolder playbackSpeedState = LazyFactory.collectAsState(playerViewModel.getPlaybackSpeed(), composerImpl);
        MutableValueHolder pausedState = LazyFactory.collectAsState(playerViewModel.paused, composerImpl);
        LazyFactory.collectAsState(playerViewModel.getSleepTimer(), composerImpl);
        ValueHolder2 showAdHolder = LazyFactory.collectAsState(playerViewModel.getShowAd(), composerImpl);
        ValueHolder2 adInfoHolder = LazyFactory.collectAsState(playerViewModel.getAdInfo(), composerImpl);
        // Three values survive recomposition: an ad-played flag, the seek position and a pending
        // flag. Each slot is filled only while it still holds the EMPTY marker, that is on first
        // composition; later passes reuse the same objects.
        composerImpl.startReplaceableGroup(230281053);
        Object nextSlot = composerImpl.nextSlot();
        Object empty = Slots.EMPTY;
        SharedPolicy structuralEquality = SharedPolicy.STRUCTURAL_EQUALITY;
        if (nextSlot == empty) {
            nextSlot = LazyFactory.mutableStateOf(Boolean.FALSE, structuralEquality);
            composerImpl.updateRememberedValue(nextSlot);
        }
        MutableValueHolder adPlayedState = (MutableValueHolder) nextSlot;
        Object seekSlot = SharedUtils.nextSlotInNewGroup(composerImpl, false, 230283007);
        if (seekSlot == empty) {
            seekSlot = ValueFactories.mutableFloatStateOf(0.0f);
            composerImpl.updateRememberedValue(seekSlot);
        }
        FloatProperty seekHolder = (FloatProperty) seekSlot;
        Object pendingSlot = SharedUtils.nextSlotInNewGroup(composerImpl, false, 230285245);
        if (pendingSlot == empty) {
            pendingSlot = LazyFactory.mutableStateOf(Boolean.FALSE, structuralEquality);
            composerImpl.updateRememberedValue(pendingSlot);
        }
        MutableValueHolder pendingState = (MutableValueHolder) pendingSlot;
        composerImpl.endReplaceGroup();
        PlayerUiState playerUiState = (PlayerUiState) uiStateHolder.getValue();
        MusicTrack track;
        if (playerUiState != null) {
            track = playerUiState.getTrack();
        } else {
            track = null;
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        // The disposable effect is keyed on Unit, so it is set up once when the screen enters
        // composition and disposed when it leaves.
        RuntimeHelpers.disposableEffect(unitValue, new unnamed.EpisodeSummaryLambda(playerViewModel, 1), composerImpl);
        Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
        MeasurePolicyResult boxMeasurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
        int i2 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier = ComposeNodeHelper.materialize(composerImpl, fillMaxSize);
        NodeSetterHost.instance.getClass();
        NoOpScope noOpScope = NodeApplierSet.CONSTRUCTOR;
        // A node can only be emitted when the composer's applier is an Applier; otherwise
        // composition fails at once.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // The first composition creates the box node. Recomposition reuses it, and the property
        // setters below apply the current values to it.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, NodeApplierSet.SET_MEASURE_POLICY, boxMeasurePolicy);
        ComposeNodeHelper.set(composerImpl, NodeApplierSet.SET_LOCALS, currentCompositionLocalMap);
        NodeSetter setKeyHash = NodeApplierSet.SET_KEY_HASH;
        // The compound key hash is written only when inserting or when the stored value differs,
        // which avoids a redundant update on every pass.
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i2)) {
            CacheHelpersKt.updateIntAndApply(i2, composerImpl, i2, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, NodeApplierSet.SET_MODIFIER, materializeModifier);
        CornerShape shape = defaultShape;
        if (track != null) {
            composerImpl.startReplaceableGroup(582701011);
            // Finds the current track's position in the list by id, or -1 when the list does not
            // contain it.
            Iterator it = ((List) tracksState.getValue()).iterator();
            int i3 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i3 = -1;
                    break;
                }
                if (((MusicTrack) it.next()).getId() == track.getId()) {
                    break;
                }
                i3++;
            }
            PlayerUiState playerUiState2 = (PlayerUiState) uiStateHolder.getValue();
            boolean z;
            // z is true only while the UI state reports loading. z2 is its inverse, and both are
            // passed to the content.
            if (playerUiState2 != null && playerUiState2.isLoading()) {
                z = true;
            } else {
                z = false;
            }
            boolean z2 = !z;
            // Only a media type of exactly "PODCAST" sets the podcast flag; the comparison is
            // case-sensitive.
            boolean isPodcast = Checks.areEqual(track.getMediaType(), "PODCAST");
            Long positionValue = ((Number) positionState.getValue()).longValue();
            Long durationValue = readLongState(durationState);
            composerImpl.startReplaceableGroup(295879887);
            // The seek-sync block is rebuilt when either the duration or the position state object
            // changes, and reused otherwise. The launched effect restarts each time the position
            // or duration value changes.
            boolean changed = composerImpl.changed(durationState) | composerImpl.changed(positionState);
            Object rememberedValue = composerImpl.nextSlot();
            if (changed || rememberedValue == empty) {
                SeekSyncEffect seekSyncEffect = new SeekSyncEffect(adPlayedState, durationState, positionState, seekHolder, null);
                composerImpl.updateRememberedValue(seekSyncEffect);
                rememberedValue = seekSyncEffect;
            }
            SuspendFunction2 seekFunction = (SuspendFunction2) rememberedValue;
            composerImpl.endReplaceGroup();
            RuntimeHelpers.launchedEffect(positionValue, durationValue, seekFunction, composerImpl);
            Containers.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.c,
                    ConstraintUtils.colorResource(composerImpl, R.color.dark_background), shape), null, null, false, null, null, null, false,
                    new PlayerScreenContent(isPodcast, track, z, z2, pausedState, seekHolder, durationState, playerViewModel, adPlayedState,
                            loadingState, pendingState, positionState, onBookmarkAdd, onBookmarkRemove, playbackSpeedState, currentIndexState,
                            tracksState, i3), composerImpl, 0, 254);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceableGroup(604084935);
            // Empty state: a one-time effect runs with the Android context, and the first track in
            // the list, if any, supplies the picture, title and artist. Each missing field falls
            // back to the note icon or fixed English text.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            RuntimeHelpers.launchedEffectOnce(composerImpl, new PlayerContextEffect(context, null), unitValue);
            MusicTrack musicTrack = (MusicTrack) CollectionHelpers.firstOrNull((List) tracksState.getValue());
            Object imageUrl;
            if (musicTrack == null || (imageUrl = musicTrack.getImageUrl()) == null) {
                imageUrl = R.drawable.round_music_note_24;
            }
            String name;
            if (musicTrack == null || (name = musicTrack.getName()) == null) {
                name = "Nothing Playing";
            }
            String artistName;
            if (musicTrack == null || (artistName = musicTrack.getArtistName()) == null) {
                artistName = "Select a song to start";
            }
            Containers.box(androidx.compose.foundation.a_2.b(fillMaxSize, ConstraintUtils.colorResource(composerImpl, R.color.dark_background), shape),
                    null, null, false, null, null, null, false,
                    new EmptyPlayerContent(name, artistName, imageUrl, tracksState, playerViewModel, onBookmarkAdd, onBookmarkRemove, 0),
                    composerImpl, 0, 254);
            composerImpl.endReplaceGroup();
        }
        composerImpl.startReplaceableGroup(296936544);
        // The overlay is drawn only when showAd is true and ad details are present. Two view-model
        // actions are passed along as its callbacks.
        if ((Boolean) showAdHolder.getValue()) {
            AdInfo adInfo = (AdInfo) adInfoHolder.getValue();
            if (adInfo != null) {
                AdOverlay.show(adInfo.getMediaUrl(), adInfo.getAdType(), adInfo.getCoverImageUrl(), adInfo.getAdPlayPercentage(),
                        adInfo.getAdTitle(), adInfo.getDurationSeconds(), adInfo.getDescription(),
                        adInfo.getClickThroughUrl(), new PlayerViewModelAction(playerViewModel, 7),
                        new PlayerViewModelAction(playerViewModel, 8), composerImpl, 0, 0);
            }
        }
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        // The restarter lets Compose re-run just this function, with the same three arguments and
        // flags, when state it read changes.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new RecomposeLambda(playerViewModel, onBookmarkAdd, onBookmarkRemove, i, 9));
        }
    }

    /**
     * Unboxes a state value of any Number type as a long; a non-Number value throws
     * ClassCastException.
     */
    public static final long readLongState(ValueHolder2 valueHolder2) {
        return ((Number) valueHolder2.getValue()).longValue();
    }

    /**
     * Row for a track, with picture, title, creation date, duration and a bookmark button. Bit
     * 0x10 of i2 means no modifier was passed, so the empty modifier is used. z switches the
     * background from transparent to 20% white.
     */
    public static final void TrackDetails(MusicTrack music, boolean z, Callback0 onClick, kotlin.jvm.functions.Function1 onBookmarkClick, Matcher2 matcher2, Composer composer, int i, int i2) {
        Checks.checkNotNullParameter(music, "music");
        Checks.checkNotNullParameter(onClick, "onClick");
        Checks.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-672968728);
        Matcher2 companion = ModifierCompanion.INSTANCE;
        Matcher2 matcher22;
        if ((i2 & 0x10) != 0) {
            matcher22 = companion;
        } else {
            matcher22 = matcher2;
        }
        long background = z ? Palette.withAlpha(0.2f, Palette.WHITE) : Palette.TRANSPARENT;
        Matcher2 filled = matcher22.then(androidx.compose.foundation.layout.d.a_4);
        float f = 8;
        Matcher2 clipped = Clipping.clip(filled, RoundedShapes.of(f));
        CornerShape cornerShape = defaultShape;
        // The clip to 8-unit rounded corners is applied before the calls that take the background
        // colour and onClick, and the final call receives 8 for both axes.
        Matcher2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clipped,
                background, cornerShape), false, null, onClick, 7), f, f);
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        SharedPolicy start = Arrangements.START;
        RowMeasure rowMeasurePolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
        int i3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier = ComposeNodeHelper.materialize(composerImpl, rowModifier);
        NodeSetterHost.instance.getClass();
        NoOpScope noOpScope = NodeApplierSet.CONSTRUCTOR;
        boolean z2 = composerImpl.getApplier() instanceof Applier;
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeApplierSet.SET_MEASURE_POLICY;
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
        NodeSetter setLocals = NodeApplierSet.SET_LOCALS;
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap);
        NodeSetter setKeyHash = NodeApplierSet.SET_KEY_HASH;
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i3)) {
            CacheHelpersKt.updateIntAndApply(i3, composerImpl, i3, setKeyHash);
        }
        NodeSetter setModifier = NodeApplierSet.SET_MODIFIER;
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier);
        Matcher2 imageBoxModifier = androidx.compose.foundation.a_2.b(Clipping.clip(androidx.compose.foundation.layout.d.i(companion, 48), RoundedShapes.of(f)),
                Palette.GRAY, cornerShape);
        MeasurePolicyResult boxMeasurePolicy = BoxLayout.measurePolicy(Alignments.IMAGE_ALIGNMENT, false);
        int i4 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier2 = ComposeNodeHelper.materialize(composerImpl, imageBoxModifier);
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap2);
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i4)) {
            CacheHelpersKt.updateIntAndApply(i4, composerImpl, i4, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier2);
        // A missing image address falls back to a fixed picture address, and the note icon is
        // passed as both painters.
        String imageUrl = music.getImageUrl();
        String url = imageUrl == null
                ? "https://images.unsplash.com/photo-1507874457470-272b3c8d8ee2?auto=format&fit=crop&w=800&q=80"
                : imageUrl;
        Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
        androidx.compose.ui.graphics.painter.Painter errorPainter = ComposeUiUtils.painterResource(R.drawable.round_music_note_24, composerImpl, 0);
        CommonHelpers.asyncImage(url, null, fillMaxSize, ComposeUiUtils.painterResource(R.drawable.round_music_note_24, composerImpl, 0), errorPainter, composerImpl, 37296);
        // Nodes close in reverse order of opening. This call ends the picture box; later calls end
        // the inner row, then the text column, then the outer row.
        composerImpl.endNode();
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(companion, f));
        Matcher2 weighted = SharedUtils.weight(companion, 1.0f);
        ColumnMeasure columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composerImpl, 0);
        int i5 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier3 = ComposeNodeHelper.materialize(composerImpl, weighted);
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap3);
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i5)) {
            CacheHelpersKt.updateIntAndApply(i5, composerImpl, i5, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier3);
        String name = music.getName();
        // A missing name shows as "Unknown Title", and further down a missing creation date shows
        // as "-".
        String title = name == null ? "Unknown Title" : name;
        androidx.compose.runtime.CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
        TextStyle titleStyle = TextStyles.titleStyle((androidx.compose.material3.Typography) composerImpl.consume(typographyKey), composerImpl);
        long white = Palette.WHITE;
        TextLabels.text(title, androidx.compose.foundation.a_2.d(), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, titleStyle, composerImpl, 432, 3072, 57336);
        float f3 = 4;
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.d(companion, f3));
        RowMeasure rowMeasurePolicy2 = RowLayouts.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
        int i6 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier4 = ComposeNodeHelper.materialize(composerImpl, companion);
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, rowMeasurePolicy2);
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap4);
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i6)) {
            CacheHelpersKt.updateIntAndApply(i6, composerImpl, i6, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier4);
        androidx.compose.ui.graphics.painter.Painter calendarPainter = ComposeUiUtils.painterResource(R.drawable.ic_calendar_time, composerImpl, 0);
        long lightGray = Palette.LIGHT_GRAY;
        float f4 = 16;
        IconViews.icon(calendarPainter, "Date", androidx.compose.foundation.layout.d.i(companion, f4), lightGray, composerImpl, 3512, 0);
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(companion, f3));
        String createdAt = music.getCreatedAt();
        TextLabels.text(createdAt != null ? io.sentry.config.a_2.P(createdAt) : "-", null, lightGray, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 1, 0, null, TextStyles.captionStyle((androidx.compose.material3.Typography) composerImpl.consume(typographyKey), composerImpl),
                composerImpl, 384, 3072, 57338);
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(companion, f));
        IconViews.icon(ComposeUiUtils.painterResource(R.drawable.ic_duration, composerImpl, 0), "Date", androidx.compose.foundation.layout.d.i(companion, f4),
                lightGray, composerImpl, 3512, 0);
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(companion, f3));
        // The duration goes through formatDuration, so a negative duration shows as "0:00".
        TextLabels.text(formatDuration(music.getDuration()), null, lightGray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                TextStyles.captionStyle((androidx.compose.material3.Typography) composerImpl.consume(typographyKey), composerImpl), composerImpl, 384, 3072, 57338);
        composerImpl.endNode();
        composerImpl.endNode();
        IconButtons.iconButton(new BookmarkClickAction(onBookmarkClick, music, 0), null, false, null,
                ComposableLambdas.composableLambda(-1764554264, new BookmarkIconContent(music, 0), composerImpl), composerImpl, 24576, 14);
        composerImpl.endNode();
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new TrackItemRestarter(music, z, onClick, onBookmarkClick, matcher22, i, i2, 0));
        }
    }

    /**
     * Slider whose drawing lives in SliderTrackContent, which receives the value, the callbacks,
     * the sections and two colours: half-transparent gray and white. Bit 0x20 of i2 defaults the
     * modifier, and bit 0x40 defaults z to true.
     */
    public static final void SectionSlider(float f, kotlin.jvm.functions.Function1 onValueChange, Callback0 onValueChangeFinished, long j, List sections, Matcher2 matcher2, boolean z, Composer composer, int i, int i2) {
        Checks.checkNotNullParameter(onValueChange, "onValueChange");
        Checks.checkNotNullParameter(onValueChangeFinished, "onValueChangeFinished");
        Checks.checkNotNullParameter(sections, "sections");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(474587956);
        Matcher2 matcher22;
        if ((i2 & 0x20) != 0) {
            matcher22 = ModifierCompanion.INSTANCE;
        } else {
            matcher22 = matcher2;
        }
        if ((i2 & 0x40) != 0) {
            z = true;
        }
        long inactiveColor = Palette.withAlpha(0.5f, Palette.GRAY);
        long activeColor = Palette.WHITE;
        ConstrainedBoxes.constrainedBox(matcher22, null, false,
                ComposableLambdas.composableLambda(-964445154, new SliderTrackContent(f, onValueChange, z, onValueChangeFinished, j, sections, inactiveColor, activeColor), composerImpl),
                composerImpl, i >> 15 & 0xe | 0xc00, 6);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new SliderRestarter(f, onValueChange, onValueChangeFinished, j, sections, matcher22, z, i, i2));
        }
    }

    /**
     * Same row layout as TrackDetails, but showing name and artist instead of date and duration,
     * with a 15% white background when z is set. A null artist is shown as empty text, while the
     * name is passed through as is.
     */
    public static final void MusicTrackCard(MusicTrack music, boolean z, Callback0 onClick, kotlin.jvm.functions.Function1 onBookmarkClick, Matcher2 matcher2, Composer composer, int i, int i2) {
        Checks.checkNotNullParameter(music, "music");
        Checks.checkNotNullParameter(onClick, "onClick");
        Checks.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1633231061);
        Matcher2 companion = ModifierCompanion.INSTANCE;
        Matcher2 matcher22;
        if ((i2 & 0x10) != 0) {
            matcher22 = companion;
        } else {
            matcher22 = matcher2;
        }
        long background = z ? Palette.withAlpha(0.15f, Palette.WHITE) : Palette.TRANSPARENT;
        Matcher2 filled = matcher22.then(androidx.compose.foundation.layout.d.a_4);
        float f = 8;
        Matcher2 clipped = Clipping.clip(filled, RoundedShapes.of(f));
        CornerShape cornerShape = defaultShape;
        Matcher2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clipped,
                background, cornerShape), false, null, onClick, 7), f, f);
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        RowMeasure rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
        int i3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier = ComposeNodeHelper.materialize(composerImpl, rowModifier);
        NodeSetterHost.instance.getClass();
        NoOpScope noOpScope = NodeApplierSet.CONSTRUCTOR;
        boolean z2 = composerImpl.getApplier() instanceof Applier;
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeApplierSet.SET_MEASURE_POLICY;
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
        NodeSetter setLocals = NodeApplierSet.SET_LOCALS;
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap);
        NodeSetter setKeyHash = NodeApplierSet.SET_KEY_HASH;
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i3)) {
            CacheHelpersKt.updateIntAndApply(i3, composerImpl, i3, setKeyHash);
        }
        NodeSetter setModifier = NodeApplierSet.SET_MODIFIER;
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier);
        Matcher2 imageBoxModifier = androidx.compose.foundation.a_2.b(Clipping.clip(androidx.compose.foundation.layout.d.i(companion, 48), RoundedShapes.of(f)),
                Palette.GRAY, cornerShape);
        MeasurePolicyResult boxMeasurePolicy = BoxLayout.measurePolicy(Alignments.IMAGE_ALIGNMENT, false);
        int i4 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier2 = ComposeNodeHelper.materialize(composerImpl, imageBoxModifier);
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap2);
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i4)) {
            CacheHelpersKt.updateIntAndApply(i4, composerImpl, i4, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier2);
        String imageUrl = music.getImageUrl();
        String url = imageUrl == null
                ? "https://images.unsplash.com/photo-1507874457470-272b3c8d8ee2?auto=format&fit=crop&w=800&q=80"
                : imageUrl;
        Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
        androidx.compose.ui.graphics.painter.Painter errorPainter = ComposeUiUtils.painterResource(R.drawable.round_music_note_24, composerImpl, 0);
        CommonHelpers.asyncImage(url, null, fillMaxSize, ComposeUiUtils.painterResource(R.drawable.round_music_note_24, composerImpl, 0), errorPainter, composerImpl, 37296);
        composerImpl.endNode();
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(companion, f));
        Matcher2 weighted = SharedUtils.weight(companion, 1.0f);
        ColumnMeasure columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composerImpl, 0);
        int i5 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializeModifier3 = ComposeNodeHelper.materialize(composerImpl, weighted);
        if (!z2) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
        ComposeNodeHelper.set(composerImpl, setLocals, currentCompositionLocalMap3);
        if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.nextSlot(), i5)) {
            CacheHelpersKt.updateIntAndApply(i5, composerImpl, i5, setKeyHash);
        }
        ComposeNodeHelper.set(composerImpl, setModifier, materializeModifier3);
        String name = music.getName();
        long white = Palette.WHITE;
        androidx.compose.runtime.CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
        TextStyle nameStyle = TextStyles.bodyStyle((androidx.compose.material3.Typography) composerImpl.consume(typographyKey), composerImpl);
        TextLabels.text(name, androidx.compose.foundation.a_2.d(), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, nameStyle, composerImpl, 432, 3072, 57336);
        String artistName = music.getArtistName();
        String artist = artistName == null ? "" : artistName;
        long lightGray = Palette.LIGHT_GRAY;
        TextStyle artistStyle = TextStyles.bodyStyle((androidx.compose.material3.Typography) composerImpl.consume(typographyKey), composerImpl);
        // The artist line overrides the style's size with a packed size of 12.
        long fontSize = ComposeUiUtils.packIntAsSize(12);
        TextLabels.text(artist, androidx.compose.foundation.a_2.d(), lightGray, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, artistStyle, composerImpl, 3504, 3072, 57328);
        composerImpl.endNode();
        IconButtons.iconButton(new BookmarkClickAction(onBookmarkClick, music, 1), null, false, null,
                ComposableLambdas.composableLambda(-1928091947, new BookmarkIconContent(music, 1), composerImpl), composerImpl, 24576, 14);
        // This closing call ends the outer row; the picture box and the text column were closed
        // before it.
        composerImpl.endNode();
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new TrackItemRestarter(music, z, onClick, onBookmarkClick, matcher22, i, i2, 1));
        }
    }

    /**
     * Returns false only when a locale span exists and its value equals 1. A missing holder or
     * span counts as not restricted.
     */
    public static final boolean isNotRestricted(TextStyleSpec textStyleSpec) {
        LocaleSpanHolder localeSpanHolder = textStyleSpec.localeSpan;
        LocaleSpan localeSpan;
        EmojiMatch emojiMatch;
        if (localeSpanHolder != null && (localeSpan = localeSpanHolder.span) != null) {
            emojiMatch = new EmojiMatch(localeSpan.value);
        } else {
            emojiMatch = null;
        }
        return !(emojiMatch != null && emojiMatch.value == 1);
    }

    /**
     * Uses the same thresholds as bitsForSize but returns a number for each band: below 8191 gives
     * 262142, below 32767 gives 65534, below 65535 gives 32766 and below 262143 gives 8190.
     * Anything larger throws. Example: 10000 returns 65534.
     */
    public static final int maxSizeBits(int i) {
        if (i < 8191) {
            return 262142;
        }
        if (i < 32767) {
            return 65534;
        }
        if (i < 65535) {
            return 32766;
        }
        if (i < 262143) {
            return 8190;
        }
        throw new IllegalArgumentException(SharedUtils.concatAround(i, "Can't represent a size of ", " in Constraints"));
    }

    /**
     * Feeds one work item into two ring buffers: the X part of each packed value goes to lowBuffer
     * and the Y part to highBuffer, each with its timestamp. A reset item first empties both
     * buffers and zeroes lastTime.
     */
    public static final void updateSamples(SampleState sampleState, WorkItem workItem) {
        if (RuntimeHelpers.isReset(workItem)) {
            RingBuffer lowBuffer = (RingBuffer) sampleState.lowBuffer;
            ArrayHelpers.fill((DataPoint[]) lowBuffer.samples, null);
            lowBuffer.index = 0;
            RingBuffer highBuffer = (RingBuffer) sampleState.highBuffer;
            ArrayHelpers.fill((DataPoint[]) highBuffer.samples, null);
            highBuffer.index = 0;
            sampleState.lastTime = 0L;
        }
        boolean isFinal = RuntimeHelpers.isFinal(workItem);
        long j = workItem.timestamp;
        // A non-final item adds its listed samples, with a missing list treated as empty, and then
        // its own final value at the item's timestamp. Final items add nothing.
        if (!isFinal) {
            List list = workItem.samples;
            if (list == null) {
                list = EmptyItems.INSTANCE;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Sample sample = (Sample) list.get(i);
                long timestamp = sample.timestamp;
                long value = sample.value;
                ((RingBuffer) sampleState.lowBuffer).add(OffsetUtils.extractX(value), timestamp);
                ((RingBuffer) sampleState.highBuffer).add(OffsetUtils.extractY(value), timestamp);
            }
            long j3 = workItem.finalValue;
            ((RingBuffer) sampleState.lowBuffer).add(OffsetUtils.extractX(j3), j);
            ((RingBuffer) sampleState.highBuffer).add(OffsetUtils.extractY(j3), j);
        }
        // A final item that arrives more than 40 after the previous item empties the buffers.
        // Example: with lastTime 100, a final item at 150 clears them and one at 130 does not.
        if (RuntimeHelpers.isFinal(workItem) && j - sampleState.lastTime > 40L) {
            RingBuffer lowBuffer = (RingBuffer) sampleState.lowBuffer;
            ArrayHelpers.fill((DataPoint[]) lowBuffer.samples, null);
            lowBuffer.index = 0;
            RingBuffer highBuffer = (RingBuffer) sampleState.highBuffer;
            ArrayHelpers.fill((DataPoint[]) highBuffer.samples, null);
            highBuffer.index = 0;
            sampleState.lastTime = 0L;
        }
        // lastTime always ends at this item's timestamp, even right after a clear set it to 0.
        sampleState.lastTime = j;
    }

    /**
     * A mapping function, when given, decides the text on its own. Otherwise null and CharSequence
     * values are appended directly (null appends "null"), a Character as a single char, and
     * anything else through String.valueOf.
     */
    public static void appendValue(StringBuilder sb, Object obj, kotlin.jvm.functions.Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
            return;
        }
        if (obj == null || (obj instanceof CharSequence)) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * Bits needed for one size: below 8191 needs 13, below 32767 needs 15, below 65535 needs 16
     * and below 262143 needs 18. Larger values get 255, so the 31-bit check in createConstraints
     * rejects them. Example: 1080 needs 13 and 40000 needs 16.
     */
    public static final int bitsForSize(int i) {
        if (i < 8191) {
            return 13;
        }
        if (i < 32767) {
            return 15;
        }
        return i < 65535 ? 16 : i < 262143 ? 18 : 255;
    }

    /**
     * Throws a ValidationFailure carrying str when the condition is false, and does nothing
     * otherwise.
     */
    public static void checkValid(String str, boolean z) throws ValidationFailure {
        if (!z) {
            throw ValidationFailure.create(null, str);
        }
    }

    public static void requireNonNullReturn(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Clamps a packed size (width in the high 32 bits, height in the low 32) into the constraints
     * and repacks it. Example: width 0..100, height 0..50 and size (150, 20) give (100, 20).
     */
    public static final long packSizes(long j, long j2) {
        return ValueFactories.packInts(ConstraintUtils.coerceIn((int) (j2 >> 32), SizeSpec.minWidth(j), SizeSpec.maxWidth(j)), ConstraintUtils.coerceIn((int) (j2 & 4294967295L), SizeSpec.minHeight(j), SizeSpec.maxHeight(j)));
    }

    /**
     * Implementations receive the hostname and the chain presented for it, and return the list to
     * use or throw SSLPeerUnverifiedException when the chain cannot be accepted.
     */
    public abstract List cleanCertificates(String hostname, List chain) throws SSLPeerUnverifiedException;
}
