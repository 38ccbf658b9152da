/*
 * Turns one captured object plus an integer kind into a single-argument function whose invoke
 * branch is fixed at construction. Kinds 0 through 28 each have their own branch, and any other
 * value falls to the default branch. The branches cover several jobs: printing collection elements
 * and map entries, building a phone-number record from a form row, propagating tracked counts up a
 * parent chain, dispatching paging load states, building cached border drawings, clamping Lab
 * colour components, cancelling work on failure, and forwarding clicks, selections and picked
 * images to their owners. Only kind 24 reads per-instance mutable state. Every other branch reads
 * or changes state through the captured object. Any throwable raised inside a branch is rethrown
 * unchanged.
 */
package app.core;

import kotlinx.coroutines.Job;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.model.chat.ServiceMenu;
import com.ixnevia.zigap.model.contact.ContactPhoneNumber;
import com.ixnevia.zigap.model.feedback.response.Suggestion;
import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;
import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import com.ixnevia.zigap.ui.feedback.FeedbackFragment;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.DrawBlock;

/* Single-argument lambda whose behaviour is selected by kind. */
public final class TrackClickHandler extends ArityLambda implements OneArgFunction {
    /**
     * Picks the branch that invoke runs. Values outside 0 to 28 reach the default branch, which
     * treats captured as a PhotoPicker.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects. A kind paired with the wrong captured type
     * fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object captured;
    /**
     * Only kind 24 reads this flag. compareAndSet is atomic, so even concurrent calls on one
     * instance let exactly one caller win.
     */
    private final AtomicBoolean invoked = new AtomicBoolean(false);

    /**
     * The arity passed to the superclass is always 1, matching the single parameter of invoke.
     */
    public TrackClickHandler(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * p1 is cast per branch, so its runtime type must match what the chosen kind expects. Branches
     * with no useful result return UnitResult.VALUE.
     */
    @Override
    public final Object invoke(Object p1) {
        // Exceptions from any branch, checked or not, pass through rethrowUnchecked, so callers
        // see the original throwable and not a wrapper.
        try {
            switch (this.kind) {
                case 0:
                    // The comparison uses reference identity, so only the captured collection
                    // itself prints as the marker, while an equal but distinct collection prints
                    // normally. A null element prints as "null" through String.valueOf.
                    return p1 == (CollectionBase) this.captured ? "(this Collection)" : String.valueOf(p1);
                case 1:
                    {
                        Map.Entry entry = (Map.Entry) p1;
                        MapBase map = (MapBase) this.captured;
                        StringBuilder builder = new StringBuilder();
                        Object key = entry.getKey();
                        // The key is tested by identity against the captured map. A map holding
                        // itself as a key with value 1 prints "(this Map)=1", which keeps
                        // self-containing maps from recursing forever.
                        StringBuilder builder1 = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                                .append('=');
                        Object value = entry.getValue();
                        // The value test is written inverted but has the same effect: only the map
                        // itself becomes the marker.
                        return builder1.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                case 2:
                    {
                        View view = (View) p1;
                        // The row view must contain phoneEdt, titleEdt and btn_default views of
                        // these exact widget classes, or the casts fail.
                        AppCompatEditText phoneEditText = (TextInputEditText) view.findViewById(R.id.phoneEdt);
                        EditText titleEditText = (MaterialAutoCompleteTextView) view.findViewById(R.id.titleEdt);
                        Object tag = ((AppCompatImageView) view.findViewById(R.id.btn_default)).getTag();
                        Boolean v;
                        if (tag instanceof Boolean) {
                            v = (Boolean) tag;
                        } else {
                            v = null;
                        }
                        // The default flag is true only when the button tag is Boolean.TRUE. A
                        // missing tag or one of another type counts as false.
                        boolean flag = v != null ? v.booleanValue() : false;
                        // String.valueOf is given the Editable as an object, so a null text yields
                        // the four-character string "null" rather than an exception.
                        String phoneNumberValue = String.valueOf(phoneEditText.getText());
                        String titleValue = titleEditText.getText().toString();
                        // The fragment turns the visible title text into the numeric phone type
                        // stored in the record.
                        Integer phoneType = ((AddContactFragment) this.captured).mapPhoneType(titleValue);
                        Boolean isDefault = flag;
                        return new ContactPhoneNumber(phoneNumberValue, phoneType, isDefault, null, null, 24, null);
                    }
                case 3:
                    {
                        TrackedNode trackedNode = (TrackedNode) p1;
                        // Nodes that are not tracking are left untouched, and the branch still
                        // returns unit.
                        if (trackedNode.isTracking()) {
                            // The reset runs before the counts are read, so the entries iterated
                            // below reflect the node after any pending reset.
                            if (trackedNode.trackingState().needsReset) {
                                trackedNode.reset();
                            }
                            Iterator iterator = trackedNode.trackingState().counts.entrySet().iterator();
                            InvalidationRecorder recorder;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                // The captured recorder is reassigned on every pass with the same
                                // value. After the loop breaks, this variable is the recorder used
                                // by the parent walk.
                                recorder = (InvalidationRecorder) this.captured;
                                if (!hasNext) {
                                    break;
                                }
                                Map.Entry entry = (Map.Entry) iterator.next();
                                // Each tracked key is recorded with its count against this node's
                                // tail coordinator.
                                InvalidationRecorder.record(recorder, (TrackedKey) entry.getKey(),
                                        ((Number) entry.getValue()).intValue(), trackedNode.tail());
                            }
                            // Walks from the tail's parent upward, re-recording each coordinator's
                            // own counts against that coordinator. The walk stops at the recorder
                            // root's tail, which must therefore be an ancestor.
                            Coordinator coordinator = trackedNode.tail().parent;
                            while (!Checks.areEqual(coordinator, recorder.root.tail())) {
                                for (TrackedKey key : (Set<TrackedKey>) recorder.countsFor(coordinator).keySet()) {
                                    InvalidationRecorder.record(recorder, key, recorder.countOf(coordinator, key), coordinator);
                                }
                                coordinator = coordinator.parent;
                            }
                        }
                        return UnitResult.VALUE;
                    }
                case 4:
                    {
                        // The scope argument is read but not used. The returned action depends
                        // only on the captured target.
                        DisposableScope scope = (DisposableScope) p1;
                        EffectTarget target = (EffectTarget) this.captured;
                        return new DisposableAction(0, target);
                    }
                case 5:
                    {
                        PropertyReceiver receiver = (PropertyReceiver) p1;
                        PropertyKey key = PropertyKeys.SELECTION_HANDLE;
                        HandleKind handle = HandleKind.Cursor;
                        // The position is read from the captured source at call time, so every
                        // invocation publishes the current cursor position as a Cursor handle.
                        long position = ((HandlePositionSource) this.captured).position();
                        receiver.set(key, new HandleInfo(handle, position, 2, true));
                        return UnitResult.VALUE;
                    }
                case 6:
                    {
                        // The density is pushed into the captured layout target, and the branch
                        // returns unit.
                        ScreenDensity density = (ScreenDensity) p1;
                        ((LayoutTarget) this.captured).setDensity(density);
                        return UnitResult.VALUE;
                    }
                case 7:
                    {
                        // If p1 has no entry in the sizes map, the packed value is 0L. A missing
                        // key therefore yields PackedSize(0) instead of null.
                        ValueState state = (ValueState) ((SizeAnimationHolder) this.captured).sizes.lookup(p1);
                        long packed = state != null ? ((PackedSize) state.getValue()).packed : 0L;
                        return new PackedSize(packed);
                    }
                case 8:
                    {
                        LoadStates loadState = (LoadStates) p1;
                        PagingDispatcher dispatcher = (PagingDispatcher) this.captured;
                        // When postToMain is false, listeners run synchronously on the caller's
                        // thread in list order. The copy-on-write list iterates over a snapshot,
                        // so a listener added during dispatch is not called this round.
                        if (!(Boolean) ((ObservableState) dispatcher.postToMain).getValue()) {
                            for (OneArgFunction listener : (CopyOnWriteArrayList<OneArgFunction>) dispatcher.listeners) {
                                listener.invoke(loadState);
                            }
                        } else {
                            Handler handler = (Handler) ((LazyValue) dispatcher.mainHandler).getValue();
                            PendingStateRunnable runnable = (PendingStateRunnable) dispatcher.dispatchRunnable;
                            // The queued runnable is removed before the new state is stored and
                            // the runnable is posted again, so at most one is pending. If states A
                            // then B arrive before the main thread runs, only one post runs, and
                            // it reads B.
                            handler.removeCallbacks(runnable);
                            ((AtomicReference) runnable.pending).set(loadState);
                            handler.post(runnable);
                        }
                        return UnitResult.VALUE;
                    }
                case 9:
                    {
                        ServiceMenu menu = (ServiceMenu) p1;
                        ServiceMenuSheet sheet = (ServiceMenuSheet) this.captured;
                        OneArgFunction listObserver = sheet.onServiceSelected;
                        // The selection callback is optional. The sheet is dismissed either way,
                        // after the callback has run.
                        if (listObserver != null) {
                            listObserver.invoke(menu);
                        }
                        sheet.dismiss();
                        return UnitResult.VALUE;
                    }
                case 10:
                    {
                        // Builds the cached drawing of the border for the node's outline.
                        CachedDrawScope scope = (CachedDrawScope) p1;
                        BorderNode node = (BorderNode) this.captured;
                        float width = node.borderWidth;
                        DrawTransformer drawResult;
                        // The border is drawn only when the stroke in pixels is non-negative and
                        // the smaller side of the cache size is positive. Otherwise the no-op draw
                        // at the end of this branch is used.
                        if (scope.density() * width >= 0.0F && SizeUnpack.minDimension(scope.cacheParams.size()) > 0.0F) {
                            float strokeWidth;
                            // A zero width means a one-pixel hairline. Any other width is
                            // converted to pixels and rounded up: 1.5 at density 2.5 gives 3.75,
                            // which becomes 4.
                            if (DpCompare.equalTo(node.borderWidth, 0.0F)) {
                                strokeWidth = 1.0F;
                            } else {
                                float currentWidth = node.borderWidth;
                                strokeWidth = (float) Math.ceil(scope.density() * currentWidth);
                            }
                            float minDimension = SizeUnpack.minDimension(scope.cacheParams.size());
                            float divisor = 2;
                            // The stroke is capped at half the short side, rounded up. For a 100
                            // by 20 box with a 15-pixel stroke, the cap is ceil(10) = 10, so min
                            // is 10.
                            float min = Math.min(strokeWidth, (float) Math.ceil(minDimension / divisor));
                            // The stroke is centred on the rectangle edge, so insetting by half
                            // the stroke keeps it inside the bounds. With 100 by 20 and min 4,
                            // topLeft is (2, 2) and borderSize is 96 by 16.
                            float halfStroke = min / divisor;
                            long topLeft = OffsetPack.pack(halfStroke, halfStroke);
                            long borderSize = SizePack.pack(SizeUnpack.width(scope.cacheParams.size()) - min,
                                    SizeUnpack.height(scope.cacheParams.size()) - min);
                            float doubleStroke = min * divisor;
                            float shortSide = SizeUnpack.minDimension(scope.cacheParams.size());
                            int canReuse = 0;
                            boolean fillArea;
                            // The border fills the whole shape when two strokes exceed the short
                            // side. A short side of 21 caps min at ceil(10.5) = 11, and 22 > 21
                            // selects fill, while a short side of 20 with min 10 gives 20 > 20,
                            // which is false.
                            if (doubleStroke > shortSide) {
                                fillArea = true;
                            } else {
                                fillArea = false;
                            }
                            // The outline is built from the cached size and layout direction, with
                            // the scope supplying density.
                            ShapeOutline outline = node.shape.createOutline(scope.cacheParams.size(),
                                    scope.cacheParams.getLayoutDirection(), scope);
                            if (outline instanceof GenericOutline) {
                                PaintBrush brush = node.brush;
                                GenericOutline generic = (GenericOutline) outline;
                                // A generic outline that is not fully filled is rendered once into
                                // an offscreen bitmap. A filled generic outline skips this and is
                                // drawn directly below.
                                if (!fillArea) {
                                    int imageConfig;
                                    TintFilter tint;
                                    // A solid brush gets a tint filter carrying its colour, built
                                    // through the API 29 class on Android 10 and later and as a
                                    // PorterDuffColorFilter earlier, and requests image config 1.
                                    // Any other brush draws untinted with config 0.
                                    if (brush instanceof SolidBrush) {
                                        long color = ((SolidBrush) brush).color;
                                        ColorFilter filter;
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            filter = BlendColorFilters.api29.create(color, 5);
                                        } else {
                                            int argb = ColorUtils.toArgb(color);
                                            PorterDuff.Mode mode = BlendModes.toPorterDuffMode(5);
                                            filter = new PorterDuffColorFilter(argb, mode);
                                        }
                                        tint = new TintFilter(color, 5, filter);
                                        imageConfig = 1;
                                    } else {
                                        tint = null;
                                        imageConfig = 0;
                                    }
                                    DrawPath outlinePath = generic.path;
                                    BoundsRect bounds = ((AndroidDrawPath) outlinePath).bounds();
                                    // The cache and its border path are created lazily and reused
                                    // across draws. The reset clears the path's previous contents
                                    // before rebuilding it.
                                    if (node.cache == null) {
                                        node.cache = new BorderCache();
                                    }
                                    BorderCache cache = node.cache;
                                    DrawPath borderPath = cache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = Checks.newPath();
                                        cache.borderPath = borderPath;
                                    }
                                    AndroidDrawPath androidBorderPath = (AndroidDrawPath) borderPath;
                                    androidBorderPath.reset();
                                    PathOps.addRect(borderPath, bounds);
                                    // The border path starts as the outline's bounding rectangle
                                    // and is then combined with the outline path using path
                                    // operation 0.
                                    androidBorderPath.applyOp(androidBorderPath, outlinePath, 0);
                                    ImageRef imageRef = new ImageRef();
                                    // The image size is the bounds rounded up per side, so 10.2 by
                                    // 5.1 becomes 11 by 6. The width sits in the high 32 bits and
                                    // the height in the low 32 bits, as unpacked at image
                                    // creation.
                                    long imageSize = IntSizePack.pack((int) (float) Math.ceil(bounds.width()),
                                            (int) (float) Math.ceil(bounds.height()));
                                    BorderCache drawCache = node.cache;
                                    BitmapImage image = drawCache.image;
                                    DrawCanvas canvas = drawCache.canvas;
                                    ImageConfig config;
                                    if (image != null) {
                                        int configId = image.configId();
                                        config = new ImageConfig(configId);
                                    } else {
                                        config = null;
                                    }
                                    // An existing image whose config is 0 may be reused whatever
                                    // config is requested. An image with any other config may be
                                    // reused only when it equals the requested one. With no image,
                                    // reuse stays 0.
                                    if (config == null ? true : !ImageConfig.same(config.value, 0)) {
                                        ImageConfig config1;
                                        if (image != null) {
                                            int configId = image.configId();
                                            config1 = new ImageConfig(configId);
                                        } else {
                                            config1 = null;
                                        }
                                        if ((!(config1 instanceof ImageConfig) || imageConfig != config1.value ? 0 : 1) != 0) {
                                            canReuse = 1;
                                        }
                                    } else {
                                        canReuse = 1;
                                    }
                                    reuse: {
                                        // The old bitmap and canvas are kept only when both exist,
                                        // the bitmap is at least as wide and tall as the cache
                                        // size, and the config check passed. Otherwise a new image
                                        // and canvas replace them in the cache.
                                        if (image != null && canvas != null) {
                                            float requiredWidth = SizeUnpack.width(scope.cacheParams.size());
                                            Bitmap bitmap = image.bitmap;
                                            if (!(requiredWidth > bitmap.getWidth())
                                                    && !(SizeUnpack.height(scope.cacheParams.size()) > bitmap.getHeight())
                                                    && canReuse != 0) {
                                                break reuse;
                                            }
                                        }
                                        image = Images.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), imageConfig);
                                        drawCache.image = image;
                                        canvas = Canvases.forImage(image);
                                        drawCache.canvas = canvas;
                                    }
                                    OffscreenDrawScope drawScope = drawCache.drawScope;
                                    if (drawScope == null) {
                                        drawScope = new OffscreenDrawScope();
                                        drawCache.drawScope = drawScope;
                                    }
                                    long drawSize = IntSizePack.toSize(imageSize);
                                    LayoutDir layoutDirection = scope.cacheParams.getLayoutDirection();
                                    // The draw scope's density, direction, canvas and size are
                                    // saved and then pointed at the offscreen canvas. They are
                                    // restored after drawing so the shared scope is left as it was
                                    // found.
                                    DrawParams params = drawScope.params;
                                    ScreenDensity previousDensity = params.density;
                                    LayoutDir previousDirection = params.layoutDirection;
                                    DrawCanvas previousCanvas = params.canvas;
                                    long previousSize = params.size;
                                    params.density = scope;
                                    params.layoutDirection = layoutDirection;
                                    params.canvas = canvas;
                                    params.size = drawSize;
                                    canvas.save();
                                    // The whole image is filled with the base colour before any
                                    // border content is drawn.
                                    DrawCalls.drawRectDefault(drawScope, ColorValue.BASE_COLOR, drawSize, 0.0F, null, 58);
                                    // Translating by the negative bounds origin maps path
                                    // coordinates so the bounds' top-left lands at the image
                                    // origin.
                                    float offsetX = -bounds.left;
                                    float offsetY = -bounds.top;
                                    DrawingContext context = drawScope.context;
                                    ((DrawTransformer) context.transform).translate(offsetX, offsetY);
                                    float scaleX;
                                    float scaleY;
                                    long center;
                                    long savedSize;
                                    Throwable failure;
                                    try {
                                        // The outline is stroked at twice the capped width.
                                        // Because the stroke is centred, min pixels of it lie on
                                        // each side of the outline.
                                        DrawCalls.drawPathDefault(drawScope, generic.path, brush, 0.0F,
                                                new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                        float drawWidth = SizeUnpack.width(drawScope.size());
                                        float one = 1;
                                        // The scale grows the drawing by one pixel around the
                                        // centre. A width of 100 gives 101 / 100 = 1.01.
                                        scaleX = (drawWidth + one) / SizeUnpack.width(drawScope.size());
                                        scaleY = (SizeUnpack.height(drawScope.size()) + one) / SizeUnpack.height(drawScope.size());
                                        center = drawScope.center();
                                        savedSize = context.size();
                                        // The canvas is saved before scaling so that the restore
                                        // below undoes the scale and nothing else.
                                        context.canvas().save();
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        ((DrawTransformer) context.transform).translate(-offsetX, -offsetY);
                                        throw failure;
                                    }
                                    try {
                                        ((DrawTransformer) context.transform).scale(scaleX, scaleY, center);
                                        DrawCalls.drawPathDefault(drawScope, borderPath, brush, 0.0F, null, 28);
                                    } catch (Throwable caught) {
                                        // If the scaled draw fails, the canvas is restored and the
                                        // size reset first, and then the translation is undone,
                                        // mirroring the success path.
                                        try {
                                            context.canvas().restore();
                                            context.setSize(savedSize);
                                            throw caught;
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            ((DrawTransformer) context.transform).translate(-offsetX, -offsetY);
                                            throw failure;
                                        }
                                    }
                                    try {
                                        context.canvas().restore();
                                        context.setSize(savedSize);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        ((DrawTransformer) context.transform).translate(-offsetX, -offsetY);
                                        throw failure;
                                    }
                                    ((DrawTransformer) context.transform).translate(-offsetX, -offsetY);
                                    canvas.restore();
                                    params.density = previousDensity;
                                    params.layoutDirection = previousDirection;
                                    params.canvas = previousCanvas;
                                    params.size = previousSize;
                                    // The finished bitmap is prepared for drawing and handed to
                                    // the returned draw through the image reference.
                                    image.bitmap.prepareToDraw();
                                    imageRef.value = image;
                                    return scope.onDraw(new CachedBorderDraw(bounds, imageRef, imageSize, tint));
                                }
                                drawResult = scope.onDraw(new DrawBlock(generic, 13, brush));
                            } else if (outline instanceof RoundedOutline) {
                                PaintBrush brush = node.brush;
                                RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                                // Simple rounded rectangles are drawn with a single corner radius
                                // taken from the top-left corner and a stroke of width min.
                                if (RoundRects.isSimple(roundRect)) {
                                    long cornerRadius = roundRect.topLeftRadius;
                                    StrokeStyle style = new StrokeStyle(min, 0.0F, 0, 0, 30);
                                    drawResult = scope.onDraw(new SimpleRoundBorderDraw(fillArea, brush, cornerRadius,
                                            halfStroke, min, topLeft, borderSize, style));
                                } else {
                                    // Non-simple rounded rectangles reuse the cached path. The
                                    // full rounded rectangle is added first.
                                    if (node.cache == null) {
                                        node.cache = new BorderCache();
                                    }
                                    BorderCache cache = node.cache;
                                    DrawPath borderPath = cache.borderPath;
                                    if (borderPath == null) {
                                        borderPath = Checks.newPath();
                                        cache.borderPath = borderPath;
                                    }
                                    AndroidDrawPath androidBorderPath = (AndroidDrawPath) borderPath;
                                    androidBorderPath.reset();
                                    PathOps.addRoundRect(androidBorderPath, roundRect);
                                    // Unless the border fills the shape, an inner rounded
                                    // rectangle inset by min, with each radius shrunk by min, is
                                    // combined with operation 0. For a 50 by 30 shape with min 4,
                                    // the inner rectangle spans (4, 4) to (46, 26).
                                    if (!fillArea) {
                                        AndroidDrawPath innerPath = Checks.newPath();
                                        float right = roundRect.width() - min;
                                        float bottom = roundRect.height() - min;
                                        long topLeftRadius = Radii.shrink(min, roundRect.topLeftRadius);
                                        long topRightRadius = Radii.shrink(min, roundRect.topRightRadius);
                                        long bottomLeftRadius = Radii.shrink(min, roundRect.bottomLeftRadius);
                                        long bottomRightRadius = Radii.shrink(min, roundRect.bottomRightRadius);
                                        PathOps.addRoundRect(innerPath, new RoundedRect(min, min, right, bottom,
                                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                        androidBorderPath.applyOp(androidBorderPath, innerPath, 0);
                                    }
                                    drawResult = scope.onDraw(new DrawBlock(androidBorderPath, 14, brush));
                                }
                            } else {
                                // Rectangle is the last outline type handled. Any other outline
                                // type throws BranchException.
                                if (!(outline instanceof RectOutline)) {
                                    throw new BranchException(11, (byte) 0);
                                }
                                PaintBrush brush = node.brush;
                                // A filled border draws the full cache size from the origin with
                                // fill style. Otherwise the inset rectangle is stroked with width
                                // min.
                                long start = fillArea ? 0L : topLeft;
                                long rectSize = fillArea ? scope.cacheParams.size() : borderSize;
                                DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0F, 0, 0, 30);
                                drawResult = scope.onDraw(new RectBorderDraw(brush, start, rectSize, style, 0));
                            }
                        } else {
                            drawResult = scope.onDraw(SharedLambdas.NO_OP_DRAW);
                        }
                        return drawResult;
                    }
                case 11:
                    {
                        // The throwable is ignored, and the captured job is cancelled with a null
                        // cause whenever this branch runs, even when p1 is null.
                        Throwable cause = (Throwable) p1;
                        ((Job) ((JobOwner) this.captured).job).cancel(null);
                        return UnitResult.VALUE;
                    }
                case 12:
                    {
                        // Like kind 11, this ignores the throwable and cancels the captured task
                        // with a null cause.
                        Throwable cause = (Throwable) p1;
                        ((CancellableTask) this.captured).cancel(null);
                        return UnitResult.VALUE;
                    }
                case 13:
                    {
                        // The pointer position is unpacked but not used. The click runs only while
                        // the node is enabled.
                        long position = ((PointerOffset) p1).packed;
                        ClickableNodeBase clickable = (ClickableNode) this.captured;
                        if (clickable.enabled) {
                            clickable.onClick.invoke();
                        }
                        return UnitResult.VALUE;
                    }
                case 14:
                    {
                        LabComponents lab = (LabComponents) p1;
                        // Lightness and alpha are clamped to 0 to 1, and both other components to
                        // -0.5 to 0.5. Inputs 1.3, -0.7, 0.2 and 2 become 1, -0.5, 0.2 and 1. NaN
                        // fails every comparison, so it passes through unchanged.
                        float lightness = lab.lightness;
                        float alpha = 0.0F;
                        if (lightness < 0.0F) {
                            lightness = 0.0F;
                        }
                        float maxAlpha = 1.0F;
                        if (lightness > 1.0F) {
                            lightness = 1.0F;
                        }
                        float first = lab.first;
                        float second = -0.5F;
                        if (first < -0.5F) {
                            first = -0.5F;
                        }
                        float clampedSecond = 0.5F;
                        if (first > 0.5F) {
                            first = 0.5F;
                        }
                        float rawSecond = lab.second;
                        if (!(rawSecond < -0.5F)) {
                            second = rawSecond;
                        }
                        if (!(second > 0.5F)) {
                            clampedSecond = second;
                        }
                        float rawAlpha = lab.alpha;
                        if (!(rawAlpha < 0.0F)) {
                            alpha = rawAlpha;
                        }
                        // The colour is built in the Lab space and then converted into the
                        // captured target colour space.
                        long converted = ColorValue.convert(ColorUtils.colorOf(lightness, first, clampedSecond,
                                !(alpha > 1.0F) ? alpha : maxAlpha, ColorSpaceSet.LAB_SPACE), (ColorSpaceTarget) this.captured);
                        return new ColorValue(converted);
                    }
                case 15:
                    // The cancellation signal fires only when a non-null throwable is passed. A
                    // null argument leaves it alone.
                    if ((Throwable) p1 != null) {
                        ((CancellationSignal) this.captured).cancel();
                    }
                    return UnitResult.VALUE;
                case 16:
                    {
                        // The selected session is handed to the fragment, which shows its
                        // disconnect sheet.
                        ActiveSessionResponse response = (ActiveSessionResponse) p1;
                        ((ConnectedDevicesFragment) this.captured).showDisconnectDeviceBottomSheet(response);
                        return UnitResult.VALUE;
                    }
                case 17:
                    {
                        Contact contact = (Contact) p1;
                        // The adapter's contact callback is optional. With none set, the click is
                        // ignored.
                        OneArgFunction onItemClick = ((ContactsListHolder) this.captured).adapter.onContactClick;
                        if (onItemClick != null) {
                            onItemClick.invoke(contact);
                        }
                        return UnitResult.VALUE;
                    }
                case 18:
                    {
                        long packed = ((PointerOffset) p1).packed;
                        // The packed offset is wrapped and written to the tracker's position state
                        // on every call.
                        PointerPosition position = new PointerPosition(packed);
                        ((PositionTracker) this.captured).position.setValue(position);
                        return UnitResult.VALUE;
                    }
                case 19:
                    {
                        TraversableNode traversable = (TraversableNode) p1;
                        TraverseAction action;
                        // A detached node has its whole subtree skipped. An attached node always
                        // continues the traversal.
                        if (!traversable.modifierNode.attached) {
                            action = TraverseAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            TraversableNode linked = traversable.linked;
                            action = TraverseAction.ContinueTraversal;
                            if (linked != null) {
                                TraversalContext context = (TraversalContext) this.captured;
                                // A fresh handler with the same kind and context first judges the
                                // linked node itself, and its subtree is visited only if that
                                // returns ContinueTraversal. The nested call also clears the
                                // linked node's own link.
                                TrackClickHandler handler = new TrackClickHandler(19, context);
                                if (handler.invoke(linked) == action) {
                                    Traversals.visitSubtree(linked, handler);
                                }
                            }
                            // The link and its owner are cleared after they are handled, so each
                            // link is followed at most once.
                            traversable.linked = null;
                            traversable.linkedOwner = null;
                        }
                        return action;
                    }
                case 20:
                    {
                        CharSequence spannedText = (CharSequence) p1;
                        EditText editText = (EditText) this.captured;
                        editText.setText(spannedText);
                        CharSequence text = editText.getText();
                        // The caret moves to the end of the new text. A null text places it at 0.
                        editText.setSelection(text != null ? text.length() : 0);
                        return UnitResult.VALUE;
                    }
                case 21:
                    {
                        Suggestion suggestion = (Suggestion) p1;
                        FeedbackFragment fragment = (FeedbackFragment) this.captured;
                        fragment.getSuggestionAdapter().selectedSuggestion = suggestion;
                        // A suggestion that needs a message makes both message views visible and
                        // keeps the fragment open. A false or null flag sends the feedback at once
                        // and dismisses.
                        if (Checks.areEqual(suggestion.getNeedMessage(), Boolean.TRUE)) {
                            FeedbackBinding binding = fragment.binding;
                            binding.needMessageView.setVisibility(0);
                            FeedbackBinding binding1 = fragment.binding;
                            binding1.needMessageLabel.setVisibility(0);
                        } else {
                            fragment.sendFeedback(suggestion);
                            fragment.dismiss();
                        }
                        return UnitResult.VALUE;
                    }
                case 22:
                    {
                        FontLookupRequest request = (FontLookupRequest) p1;
                        TextStyleKind style = request.style;
                        int weight = request.weight;
                        Object synthesize = request.synthesize;
                        int fontStyle = request.fontStyle;
                        // The request is copied with its first field set to null, so lookups that
                        // differ only in that field resolve to the same cache entry.
                        FontLookupRequest request1 = new FontLookupRequest(null, style, fontStyle, weight, synthesize);
                        return ((FontResultCache) this.captured).resolve(request1).getValue();
                    }
                case 23:
                    {
                        PropertyReceiver receiver = (PropertyReceiver) p1;
                        ImageLoadResult result = ((ImagePainterNode) this.captured).result;
                        PropertyRef property = ImageSemantics.properties[0];
                        // The property fetched above is not used. The painter's current result is
                        // assigned to the receiver under the result key.
                        ImageSemantics.resultKey.assign(receiver, result);
                        return UnitResult.VALUE;
                    }
                case 24:
                    {
                        // The guard is a flag owned by this instance. Only the first
                        // invocation resumes the emitter; later ones just return unit.
                        boolean compareAndSet = this.invoked.compareAndSet(false, true);
                        kotlin.Unit unit = UnitResult.VALUE;
                        if (compareAndSet) {
                            ((Emitter) this.captured).resume(unit);
                        }
                        return unit;
                    }
                case 25:
                    {
                        DrawBehindScope drawBehind = (DrawBehindScope) p1;
                        DrawCanvas canvas = drawBehind.drawingContext().canvas();
                        // The optional draw block receives the canvas and the drawing context's
                        // tag. Without a block, nothing is drawn.
                        TwoArgFunction block = ((CanvasDrawHolder) this.captured).onDraw;
                        if (block != null) {
                            block.invoke(canvas, (DrawTag) drawBehind.drawingContext().tag);
                        }
                        return UnitResult.VALUE;
                    }
                case 26:
                    {
                        ViewStateUpdate update = (ViewStateUpdate) p1;
                        ViewStateHolder holder = (ViewStateHolder) this.captured;
                        // The holder's state is updated before the listener runs, so the listener
                        // observes the updated holder.
                        holder.update(update);
                        OneArgFunction listener = holder.listener;
                        if (listener != null) {
                            listener.invoke(update);
                        }
                        return UnitResult.VALUE;
                    }
                case 27:
                    {
                        // The chosen transaction type is forwarded to the view model as its quick
                        // filter.
                        TransactionType type = (TransactionType) p1;
                        ((SubscriptionHistoryViewModel) this.captured).setQuickFilter(type);
                        return UnitResult.VALUE;
                    }
                case 28:
                    {
                        // The key is built from the item id and the index, so id 42 at index 3
                        // gives "42_3" and keys stay distinct even when ids repeat. A missing item
                        // or id falls back to the boxed index, here 3.
                        int index = ((Number) p1).intValue();
                        PaymentHistoryItem item = (PaymentHistoryItem) ((IndexedList) ((HistoryListState) this.captured).items.getValue()).get(index);
                        Object key;
                        if (item != null) {
                            Number id = item.getId();
                            if (id != null) {
                                key = id.intValue() + "_" + index;
                                if (key != null) {
                                    return key;
                                }
                            }
                        }
                        key = index;
                        return key;
                    }
                default:
                    {
                        ActivityResultData result = (ActivityResultData) p1;
                        PhotoPicker launcher = (PhotoPicker) this.captured;
                        // In multi-select mode, clip data is preferred. Each of its URIs, null
                        // ones included, goes into the list passed to onMultiImagePick.
                        boolean multiple = ((PickerConfig) launcher.configHolder.config).multiSelect;
                        ImagePickCallback callback = launcher.callback;
                        Intent intent = result.data;
                        if (multiple) {
                            Uri uri = null;
                            ClipData clipData;
                            if (intent != null) {
                                clipData = intent.getClipData();
                            } else {
                                clipData = null;
                            }
                            if (clipData != null) {
                                int itemCount = clipData.getItemCount();
                                ArrayList imageUris = new ArrayList<>();
                                for (int i = 0; i < itemCount; i++) {
                                    imageUris.add(clipData.getItemAt(i).getUri());
                                }
                                callback.onMultiImagePick(ListOps.toList(imageUris));
                            } else {
                                // With no clip data, multi-select falls back to the intent's
                                // single data URI and reports it only if it is present.
                                if (intent != null) {
                                    uri = intent.getData();
                                }
                                if (uri != null) {
                                    callback.onImagePick(uri);
                                }
                            }
                        } else if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                callback.onImagePick(data);
                            }
                        }
                        return UnitResult.VALUE;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is. At the
     * call site T is inferred as an unchecked type, which lets invoke throw checked exceptions
     * without declaring them. The declared return value is never produced and exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
