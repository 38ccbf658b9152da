/*
 * Implements a single-argument Kotlin function whose body is picked by an integer id fixed at
 * construction, with up to three captured objects kept in final fields. invoke switches on that
 * id: ids 0 to 25 are handled in the outer switch, 26 to 28 in a nested switch, and every other id
 * runs the view-masking branch. The bodies cover Compose drawing and placement, disposable
 * effects, text selection painting, scroll and anchored offsets, transform origins, lazy list
 * items, coroutine error and completion handling, bank card styling in a payment row, capture
 * error reporting and drawing masks over view nodes. Each body casts the argument and the captured
 * fields to the types its own call site supplied, so an id paired with the wrong objects fails
 * with ClassCastException on first call. The instance itself is never mutated; any state change
 * happens in the captured objects.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import com.microsoft.clarity.models.display.ErrorDisplayFrame;
import com.microsoft.clarity.models.observers.FramePicture;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.ixnevia.zigap.model.card.BankInfoResponse;
import com.ixnevia.zigap.model.chat.PayMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

// One lambda class shared by many call sites; the id given to the constructor selects the body.
public final class DispatchFunction extends Lambda implements Function1 {
    /**
     * Branch selector read by invoke; it is not a count of anything, each constructor fixes it to
     * the id of the body it wants run.
     */
    public final int capturedArgCount;
    /**
     * First captured object, cast per branch, for example the ComposeViewHolder for id 0, the
     * close handler for id 25 and the mask renderer for the default branch.
     */
    public final Object capturedField1;
    /**
     * Second captured object, cast per branch; for id 0 it is the holder whose draw is called, for
     * id 25 the MultiHolder whose channel is closed and drained.
     */
    public final Object capturedField2;
    /**
     * Third captured object, cast per branch; the id-25 constructor fills it with
     * ElementCallbacks.DEFAULT, which that branch calls for each element drained from the channel.
     */
    public final Object capturedField3;

    /**
     * Builds the id-25 callback: on a Throwable it forwards the error to closeHandler, closes the
     * channel in multiHolder and passes each leftover element with the error to
     * ElementCallbacks.DEFAULT.
     */
    public DispatchFunction(CloseHandler closeHandler, MultiHolder multiHolder) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
        this.capturedArgCount = 25;
        this.capturedField1 = closeHandler;
        this.capturedField2 = multiHolder;
        this.capturedField3 = ElementCallbacks.DEFAULT;
    }

    /**
     * Casts the single argument to what the selected branch expects and returns Unit for most ids;
     * ids 6, 10, 12, 18 and the default branch return a traversal action, a TransformOriginValue,
     * a Boolean or the dispatch result instead.
     */
    @Override
    public final Object invoke(Object obj) {
        // Ids 26, 27 and 28 fall to the outer default, where a second switch handles them; any id
        // outside 0 to 28, negatives included, ends in the masking branch.
        switch (this.capturedArgCount) {
            case 0: {
                // Draws the second captured holder onto the Android canvas behind the Compose draw
                // scope while marking the first holder as drawing.
                DrawScope drawScope = (DrawScope) obj;
                DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) this.capturedField1;
                // 8 is View.GONE, so a gone view is skipped entirely and isDrawing is not touched.
                if (composeViewHolder.getView().getVisibility() != 8) {
                    composeViewHolder.isDrawing = true;
                    Owner owner = ((LayoutNode) this.capturedField3).getOwner$ui_release();
                    AndroidOwner androidOwner = AndroidOwner.of(owner);
                    // When the layout node's owner has no Android-backed owner nothing is drawn,
                    // yet isDrawing is still cleared below.
                    if (androidOwner != null) {
                        Canvas canvas2 = CanvasUtils.toAndroidCanvas(canvas);
                        // The handler's return value is discarded; only the call itself happens
                        // before the draw onto the converted canvas.
                        androidOwner.androidViewsHandler();
                        ((ComposeViewHolder) this.capturedField2).draw(canvas2);
                    }
                    composeViewHolder.isDrawing = false;
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // Returns a new DisposableEffect built from the three captured values; the scope
                // argument is not read.
                return new DisposableEffect((SnapshotStateList) this.capturedField1, this.capturedField2, (SseConnection) this.capturedField3);
            }
            case 2: {
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) this.capturedField1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedField2;
                LazyAction lazyAction = (LazyAction) this.capturedField3;
                // Registration happens when the effect starts, and a DeferredAction with id 3
                // wrapping the same LazyAction is returned as the effect result.
                BackRegistrations.register(backDispatcher, lifecycleOwner, lazyAction);
                return new DeferredAction(3, lazyAction);
            }
            case 3: {
                SelectionValue selectionValue = (SelectionValue) obj;
                ((MutableState) this.capturedField2).setValue(selectionValue);
                MutableState mutableState = (MutableState) this.capturedField3;
                // textChanged must be computed before mutableState is overwritten on the next
                // step; comparing after setValue would always find the texts equal.
                boolean textChanged = !Intrinsics.areEqual((String) mutableState.getValue(), selectionValue.annotatedText.getText());
                AnnotatedString annotatedText = selectionValue.annotatedText;
                mutableState.setValue(annotatedText.getText());
                // The text callback fires only on a real text change; a selection-only change with
                // the same text updates both states silently.
                if (textChanged) {
                    ((Function1) this.capturedField1).invoke(annotatedText.getText());
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Scrolls the captured draggable node by the given delta and cancels the captured
                // job when the node consumes less than was asked.
                float floatValue = ((Number) obj).floatValue();
                DurationCalculator scrollNode = (DurationCalculator) this.capturedField1;
                // The sign adapts direction: not reversed gives -1, so a delta of 10 becomes -10
                // before conversion to an offset, and the consumed amount is multiplied by the
                // same sign to return to the caller's direction.
                float f = scrollNode.reversed ? 1.0f : -1.0f;
                float f2 = f * floatValue;
                DraggableNode draggableNode = scrollNode.draggable;
                long a2 = draggableNode.toReversedOffset(draggableNode.toAxisOffset(f2));
                DraggableRef draggableRef = (DraggableRef) this.capturedField3;
                DraggableNode draggableNode2 = draggableRef.node;
                // performDrag runs on the node in the captured DraggableRef with its
                // flingBehavior, and the returned offset is converted back to main-axis pixels.
                float mainAxis = draggableNode.toMainAxis(draggableNode.toReversedOffset(DraggableNode.performDrag(draggableNode2, draggableNode2.flingBehavior, a2, 1))) * f;
                // Example: asked 10, consumed 4 gives |4| < |10|, so the job is cancelled with a
                // message ending in (4.0 < 10.0); full consumption leaves the job running.
                if (Math.abs(mainAxis) < Math.abs(floatValue)) {
                    CancellationException cancellation = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + mainAxis + " < " + floatValue + ")");
                    // initCause may be called only once on a Throwable; here it fixes the cause as
                    // null.
                    cancellation.initCause(null);
                    ((Job) this.capturedField2).cancel(cancellation);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                DrawScope drawScope2 = (DrawScope) obj;
                SelectionState selectionState = (SelectionState) this.capturedField1;
                // Nothing is drawn when there is no layout result yet; the branch still returns
                // Unit.
                TextLayoutHolder v = selectionState.layoutResult();
                if (v != null) {
                    DrawCanvas canvas2 = drawScope2.getDrawContext().getCanvas();
                    long value = ((TextRange) selectionState.selectionStart.getValue()).packedValue;
                    long value2 = ((TextRange) selectionState.selectionEnd.getValue()).packedValue;
                    long highlightColor = selectionState.highlightColor;
                    // Three highlight sources are tried in order: a non-collapsed selectionStart
                    // range painted in highlightColor, else a non-collapsed selectionEnd range in
                    // a faint tint of the text background, else the range of the captured
                    // SelectionValue in highlightColor.
                    boolean isCollapsed = TextRange.isCollapsed(value);
                    PaintHolder v2 = selectionState.paint;
                    TextDensity textDensity = (TextDensity) this.capturedField3;
                    TextLayoutResult textLayoutResult = v.layout;
                    if (!isCollapsed) {
                        v2.setColor(highlightColor);
                        // Offsets go through the captured TextDensity before the layout builds a
                        // path; when both ends map to the same offset no path is drawn.
                        int convertOffset = textDensity.convertOffset(TextRange.minOf(value));
                        int convertOffset2 = textDensity.convertOffset(TextRange.maxOf(value));
                        if (convertOffset != convertOffset2) {
                            canvas2.drawPath(textLayoutResult.getPathForRange(convertOffset, convertOffset2), v2);
                        }
                    } else if (!TextRange.isCollapsed(value2)) {
                        long background = textLayoutResult.input.style.background();
                        ColorValue colorValue = new ColorValue(background);
                        // A background equal to 16L is treated as absent, and the tint falls back
                        // to ColorValue.BLACK.
                        if (background == 16L) {
                            colorValue = null;
                        }
                        long baseColor;
                        if (colorValue != null) {
                            baseColor = colorValue.value;
                        } else {
                            baseColor = ColorValue.BLACK;
                        }
                        // The tint keeps the base color and scales its alpha by 0.2, so a fully
                        // opaque base becomes alpha 0.2.
                        v2.setColor(ColorValue.copy(ColorValue.getAlpha(baseColor) * 0.2f, baseColor));
                        int convertOffset3 = textDensity.convertOffset(TextRange.minOf(value2));
                        int convertOffset4 = textDensity.convertOffset(TextRange.maxOf(value2));
                        if (convertOffset3 != convertOffset4) {
                            canvas2.drawPath(textLayoutResult.getPathForRange(convertOffset3, convertOffset4), v2);
                        }
                    } else {
                        SelectionValue selectionValue = (SelectionValue) this.capturedField2;
                        if (!TextRange.isCollapsed(selectionValue.range)) {
                            v2.setColor(highlightColor);
                            long range = selectionValue.range;
                            int convertOffset5 = textDensity.convertOffset(TextRange.minOf(range));
                            int convertOffset6 = textDensity.convertOffset(TextRange.maxOf(range));
                            if (convertOffset5 != convertOffset6) {
                                canvas2.drawPath(textLayoutResult.getPathForRange(convertOffset5, convertOffset6), v2);
                            }
                        }
                    }
                    long layoutSize = textLayoutResult.size;
                    TextPainter textPainter = textLayoutResult.painter;
                    // size packs width in the high 32 bits and height in the low 32; width 200 and
                    // height 50 are stored as (200 << 32) | 50, so >> 32 yields 200 and &
                    // 0xffffffffL yields 50. Text counts as overflowed if either is below the
                    // painter's minimum or the painter reports overflow.
                    boolean overflowed = (int) (layoutSize >> 32) < textPainter.minWidth || textPainter.isOverflowed || (int) (layoutSize & 0xffffffffL) < textPainter.minHeight;
                    TextLayoutInput textLayoutInput = textLayoutResult.input;
                    // Clipping is applied only to overflowed text whose overflow mode does not
                    // pass the isVisible check with 3.
                    boolean clip = overflowed && !OverflowUtils.isVisible(textLayoutInput.overflow, 3);
                    if (clip) {
                        long size = textLayoutResult.size;
                        BoundsRect bounds = ViewModelScopes.rectFromOrigin(0L, SizeUtils.toSize((int) (size >> 32), (int) (size & 0xffffffffL)));
                        // This save is paired with a restore on the normal path and another on the
                        // exception path, so the clip does not carry into later drawing on the
                        // canvas.
                        canvas2.save();
                        canvas2.clipRect(bounds, 1);
                    }
                    TextStyleBundle textStyleBundle = textLayoutInput.style.spanStyle;
                    ShadowValue shadowValue = textStyleBundle.shadow;
                    BrushValue brushValue = textStyleBundle.brush;
                    // Missing shadow, decoration and draw style fall back to defaults so the
                    // painter calls receive non-null values.
                    if (shadowValue == null) {
                        shadowValue = ShadowValue.DEFAULT;
                    }
                    DecorationValue decorationValue = textStyleBundle.decoration;
                    if (decorationValue == null) {
                        decorationValue = DecorationValue.DEFAULT;
                    }
                    DrawStyleValue drawStyleValue = textStyleBundle.drawStyle;
                    if (drawStyleValue == null) {
                        drawStyleValue = DefaultDrawStyle.INSTANCE;
                    }
                    try {
                        PaintBrush image = brushValue.image();
                        BrushEmpty empty = BrushEmpty.INSTANCE;
                        // An image brush is painted with its own alpha, or 1.0 for the empty
                        // brush; otherwise a solid color is used, with BLACK for the empty brush.
                        if (image != null) {
                            float alpha = brushValue != empty ? brushValue.alpha() : 1.0f;
                            TextPainter.paintImage(textLayoutResult.painter, canvas2, image, alpha, decorationValue, shadowValue, drawStyleValue);
                        } else {
                            long color = brushValue != empty ? brushValue.color() : ColorValue.BLACK;
                            TextPainter.paintColor(textLayoutResult.painter, canvas2, color, decorationValue, shadowValue, drawStyleValue);
                        }
                    } catch (Throwable th) {
                        if (clip) {
                            canvas2.restore();
                        }
                        throw th;
                    }
                    if (clip) {
                        canvas2.restore();
                    }
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Visits nodes in a descendant traversal and records the first one registered with
                // the owner's drag-and-drop manager that passes hitTest at the drag event's x and
                // y.
                OwnerScope ownerScope = (OwnerScope) obj;
                LayoutNodeRef layoutNodeRef = (LayoutNodeRef) ownerScope;
                if (((DragAndDropManagerImpl) ((AndroidOwner) BackpressureHelper.getOwnerOf((LayoutNodeRef) this.capturedField2)).getDragAndDropManager()).nodes.contains(layoutNodeRef)) {
                    DragEventHolder dragEventHolder = (DragEventHolder) this.capturedField3;
                    if (ClientStream.hitTest(layoutNodeRef, IntStateFactory.offsetOf(((DragEvent) dragEventHolder.dragEvent).getX(), ((DragEvent) dragEventHolder.dragEvent).getY()))) {
                        ((GenderHolder) this.capturedField1).value = ownerScope;
                        // Cancelling stops the traversal, so the holder keeps the first hit in
                        // traversal order and later nodes are never checked.
                        return TraverseDescendantsAction.CancelTraversal;
                    }
                }
                return TraverseDescendantsAction.ContinueTraversal;
            }
            case 7: {
                // Places the captured Placeable at the anchored position along one axis only:
                // horizontal orientation puts the rounded position in x and 0 in y, vertical the
                // reverse.
                MeasureScope measureScope = (MeasureScope) obj;
                boolean isRtl = ((ScopeContext) this.capturedField1).isRtl();
                AnchoredDragNode anchoredDragNode = (AnchoredDragNode) this.capturedField2;
                // In RTL the position is looked up from the anchors for the state's current value,
                // in LTR the live currentPosition is used; horizontal LTR at 37.6 places at (38,
                // 0).
                float currentPosition = isRtl ? anchoredDragNode.anchors.getAnchors().positionOf(((AnimatedValue) anchoredDragNode.anchors.state).getValue()) : anchoredDragNode.anchors.currentPosition();
                Orientation orientation = anchoredDragNode.orientation;
                float f3 = orientation == Orientation.Horizontal ? currentPosition : 0.0f;
                float f4 = orientation == Orientation.Vertical ? currentPosition : 0.0f;
                MeasureScope.placeRelative(measureScope, (Placeable) this.capturedField3, MathKt.roundToInt(f3), MathKt.roundToInt(f4));
                return UnitValue.INSTANCE;
            }
            case 8: {
                MeasureScope measureScope2 = (MeasureScope) obj;
                boolean isRtl2 = ((ScopeContext) this.capturedField1).isRtl();
                AnchoredOffsetNode anchoredOffsetNode = (AnchoredOffsetNode) this.capturedField2;
                // Same as id 7 except the RTL lookup goes through the target anchors.
                float currentPosition2 = isRtl2 ? anchoredOffsetNode.anchors.getTargetAnchors().positionOf(((AnimatedValue) anchoredOffsetNode.anchors.state).getValue()) : anchoredOffsetNode.anchors.currentPosition();
                Orientation orientation2 = anchoredOffsetNode.orientation;
                float f5 = orientation2 == Orientation.Horizontal ? currentPosition2 : 0.0f;
                float f6 = orientation2 == Orientation.Vertical ? currentPosition2 : 0.0f;
                MeasureScope.placeRelative(measureScope2, (Placeable) this.capturedField3, MathKt.roundToInt(f5), MathKt.roundToInt(f6));
                return UnitValue.INSTANCE;
            }
            case 9: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                State scaleState = (State) this.capturedField2;
                // A null scale state leaves scale at 1.0, and the same state drives both X and Y.
                graphicsLayerScope.setScaleX(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                State sharedState = (State) this.capturedField1;
                graphicsLayerScope.setScaleY(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                // Alpha comes from the first captured state, 1.0 when that state is null.
                graphicsLayerScope.setAlpha(sharedState != null ? ((Number) sharedState.getValue()).floatValue() : 1.0f);
                State originState = (State) this.capturedField3;
                // Without an origin state the layer gets TransformOriginValue.UNSPECIFIED.
                long origin = TransformOriginValue.UNSPECIFIED;
                if (originState != null) {
                    origin = ((TransformOriginValue) originState.getValue()).packedValue;
                }
                TransformOriginValue.applyTo(graphicsLayerScope, origin);
                return UnitValue.INSTANCE;
            }
            case 10: {
                TransformOriginValue transformOriginValue = null;
                EnterData enterData = (EnterData) this.capturedField2;
                ExitData exitData = (ExitData) this.capturedField3;
                // Ordinal 0 prefers the enter scale's origin then the exit scale's, ordinal 2
                // prefers exit then enter, ordinal 1 uses the captured origin as is, and any
                // higher ordinal throws.
                switch (((VisibilityState) obj).ordinal()) {
                    case 0: {
                        ScaleValue scaleValue = enterData.data.scale;
                        if (scaleValue != null) {
                            transformOriginValue = new TransformOriginValue(scaleValue.transformOrigin);
                        } else {
                            ScaleValue scaleValue2 = exitData.data.scale;
                            if (scaleValue2 != null) {
                                transformOriginValue = new TransformOriginValue(scaleValue2.transformOrigin);
                            }
                        }
                        break;
                    }
                    case 1:
                        transformOriginValue = (TransformOriginValue) this.capturedField1;
                        break;
                    case 2: {
                        ScaleValue scaleValue3 = exitData.data.scale;
                        if (scaleValue3 != null) {
                            transformOriginValue = new TransformOriginValue(scaleValue3.transformOrigin);
                        } else {
                            ScaleValue scaleValue4 = enterData.data.scale;
                            if (scaleValue4 != null) {
                                transformOriginValue = new TransformOriginValue(scaleValue4.transformOrigin);
                            }
                        }
                        break;
                    }
                    default:
                        throw new IllegalStateExceptionWrapper(11, (byte) 0);
                }
                // When no case found an origin the result wraps TransformOriginValue.UNSPECIFIED,
                // so this branch never returns null.
                long packed = transformOriginValue != null ? transformOriginValue.packedValue : TransformOriginValue.UNSPECIFIED;
                return new TransformOriginValue(packed);
            }
            case 11: {
                BankInfoResponse bankInfoResponse = (BankInfoResponse) obj;
                PayMessageViewHolder payMessageViewHolder = (PayMessageViewHolder) this.capturedField1;
                String lastBin = payMessageViewHolder.lastBin;
                View cardBackground = payMessageViewHolder.cardBackground;
                // The response is applied only when the holder's lastBin still equals the BIN
                // captured with the request, so a response for another BIN changes nothing; a null
                // response is ignored as well.
                if (Intrinsics.areEqual(lastBin, (String) this.capturedField2) && bankInfoResponse != null) {
                    String logoUrl = bankInfoResponse.getLogoUrl();
                    // Both logo views are made visible and loaded only for a non-empty URL;
                    // otherwise their visibility is left as it was.
                    if (logoUrl != null && logoUrl.length() != 0) {
                        ImageView imageView = payMessageViewHolder.destLogo;
                        imageView.setVisibility(0);
                        ImageView imageView2 = payMessageViewHolder.destLogoBg;
                        imageView2.setVisibility(0);
                        MapDialogBinding mapDialogBinding = new MapDialogBinding(payMessageViewHolder.activity);
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        ArrayList arrayList4 = new ArrayList();
                        ArrayList arrayList5 = new ArrayList();
                        arrayList5.add(new ImageDecoderFactory());
                        // The loader is set up with five lists where only the last holds an
                        // ImageDecoderFactory, and one built loader serves both requests below.
                        mapDialogBinding.settings = new MapSettings(SizeUtils.toUnmodifiable(arrayList), SizeUtils.toUnmodifiable(arrayList2), SizeUtils.toUnmodifiable(arrayList3), SizeUtils.toUnmodifiable(arrayList4), SizeUtils.toUnmodifiable(arrayList5));
                        ImageDisposable build = mapDialogBinding.build();
                        String logoUrl1 = bankInfoResponse.getLogoUrl();
                        Context context = imageView.getContext();
                        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                        requestBuilder.data = logoUrl1;
                        requestBuilder.into(imageView);
                        requestBuilder.prepare();
                        build.load(requestBuilder.build());
                        String logoUrl2 = bankInfoResponse.getLogoUrl();
                        Context context2 = imageView2.getContext();
                        ImageRequestBuilder requestBuilder2 = new ImageRequestBuilder(context2);
                        requestBuilder2.data = logoUrl2;
                        requestBuilder2.into(imageView2);
                        requestBuilder2.prepare();
                        build.load(requestBuilder2.build());
                    }
                    String bankName = bankInfoResponse.getBankName();
                    // The bank name goes into the holder-name view only when the payment message
                    // is null or its holder name is null or blank.
                    if (bankName != null && bankName.length() != 0) {
                        PayMessage payMessage = (PayMessage) this.capturedField3;
                        String destinationCardHolderName = payMessage != null ? payMessage.getDestinationCardHolderName() : null;
                        if (destinationCardHolderName == null || StringExtensions.isBlank(destinationCardHolderName)) {
                            String holderName = payMessage != null ? payMessage.getDestinationCardHolderName() : null;
                            payMessageViewHolder.destHolderName.setText(bankName);
                        }
                    }
                    try {
                        String backGroundColor = bankInfoResponse.getBackGroundColor();
                        if (backGroundColor == null) {
                            // #F5F5F5 is the fallback both for a missing color and for a string
                            // Color.parseColor rejects.
                            backGroundColor = "#F5F5F5";
                        }
                        // A missing leading # is added, so FFAA00 becomes #FFAA00, while #FFAA00
                        // stays unchanged.
                        String colorHex = !StringsKt.startsWith(backGroundColor, "#", false) ? "#".concat(backGroundColor) : backGroundColor;
                        int parseColor;
                        try {
                            parseColor = Color.parseColor(colorHex);
                        } catch (IllegalArgumentException unused) {
                            parseColor = Color.parseColor("#F5F5F5");
                        }
                        // The left-to-right gradient runs through the color passed to withAlpha
                        // with 190, then with 40, then two stops of -1, which is opaque white;
                        // shape 1 is GradientDrawable.OVAL.
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ColorUtils.withAlpha(parseColor, 190), ColorUtils.withAlpha(parseColor, 40), -1, -1});
                        gradientDrawable.setShape(1);
                        cardBackground.setBackground(gradientDrawable);
                    } catch (Exception e) {
                        io.sentry.android.core.r.d("FinalizePaymentVH", "Failed parsing hex values", e);
                        cardBackground.setBackground(null);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                // The starting focus node yields false so it is passed over, reaching the node
                // held in the second captured object's f field throws, and every other node is
                // decided by the captured Function1.
                androidx.compose.ui.focus.FocusTargetModifierNode focusNode = (androidx.compose.ui.focus.FocusTargetModifierNode) obj;
                if (Intrinsics.areEqual(focusNode, (androidx.compose.ui.focus.FocusTargetModifierNode) this.capturedField1)) {
                    return Boolean.FALSE;
                }
                if (Intrinsics.areEqual(focusNode, ((androidx.compose.ui.focus.b) this.capturedField2).f)) {
                    throw new IllegalStateException("Focus search landed at the root.".toString());
                }
                boolean found = (Boolean) ((Function1) this.capturedField3).invoke(focusNode);
                return found;
            }
            case 13: {
                // Places every child except focusTarget first and focusTarget last; the comparison
                // is by reference, so for the list [a, t, b] with target t the order is a, b, t
                // and t is placed once.
                MeasureScope measureScope3 = (MeasureScope) obj;
                List measurables = (List) this.capturedField1;
                int size = measurables.size();
                Placeable focusTarget = (Placeable) this.capturedField2;
                for (int i2 = 0; i2 < size; i2++) {
                    Placeable focusTarget2 = (Placeable) measurables.get(i2);
                    if (focusTarget2 != focusTarget) {
                        focusTarget2.apply(measureScope3);
                    }
                }
                // A null focusTarget means only the list entries are placed, in list order.
                if (focusTarget != null) {
                    focusTarget.apply(measureScope3);
                }
                ((MutableState) this.capturedField3).getValue();
                return UnitValue.INSTANCE;
            }
            case 14: {
                // Emits one lazy item per list entry with no key, IndexedListAction 9 as content
                // type, and a content lambda getting the list, the second captured list and the
                // state with variant 2.
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list = (List) this.capturedField1;
                lazyListScope.items(list.size(), null, new IndexedListAction(9, list), new ComposableAction(-632812321, true, new SliderContentLambda(list, (List) this.capturedField2, (MutableState) this.capturedField3, 2)));
                return UnitValue.INSTANCE;
            }
            case 15: {
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                List list2 = (List) this.capturedField1;
                // Unlike id 14 this passes IndexedListAction 11 as the key function and 12 as the
                // content type, so items are keyed.
                lazyListScope2.items(list2.size(), new IndexedListAction(11, list2), new IndexedListAction(12, list2), new ComposableAction(-632812321, true, new SliderContentLambda(list2, (SnapshotStateList) this.capturedField2, (MutableState) this.capturedField3, 3)));
                return UnitValue.INSTANCE;
            }
            case 16: {
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope3, "$this$LazyRow");
                List list3 = (List) this.capturedField1;
                // Row variant with no key and IndexedListAction 14 as content type; each item also
                // receives the captured string and callback.
                lazyListScope3.items(list3.size(), null, new IndexedListAction(14, list3), new ComposableAction(-632812321, true, new SliderContentLambda(list3, (String) this.capturedField2, (Function1) this.capturedField3, 4)));
                return UnitValue.INSTANCE;
            }
            case 17: {
                // Launches a coroutine in the captured scope that animates the source flow toward
                // the given value, then attaches a completion handler holding the flow and the
                // Function0.
                float floatValue2 = ((Number) obj).floatValue();
                SourceFlow sourceFlow = (SourceFlow) this.capturedField2;
                Job job = AppUtils.startCoroutine((CoroutineScope2) this.capturedField1, null, null, new AnimateValueContinuation(sourceFlow, floatValue2, null), 3);
                Function0 function0 = (Function0) this.capturedField3;
                // invokeOnCompletion runs the handler whether the job completes normally, fails or
                // is cancelled.
                job.invokeOnCompletion(new AnimationFinishedHandler(sourceFlow, function0));
                return UnitValue.INSTANCE;
            }
            case 18: {
                Object message = obj;
                ReceiverSpec permit = (ReceiverSpec) this.capturedField3;
                DrawerHolder drawerHolder = (DrawerHolder) this.capturedField1;
                ReceiverSpec channel = (ReceiverSpec) this.capturedField2;
                // The second captured field is passed as the channel and the third as the permit;
                // the dispatch result is returned unchanged.
                return DrawerHolder.dispatch(drawerHolder, message, channel, permit);
            }
            case 19: {
                MeasureScope measureScope4 = (MeasureScope) obj;
                OffsetHolder offsetHolder = (OffsetHolder) this.capturedField1;
                boolean rtlAware = offsetHolder.rtlAware;
                Placeable placeable = (Placeable) this.capturedField2;
                DensityScope density = (ScopeContext) this.capturedField3;
                if (rtlAware) {
                    // The holder's x and y are converted to pixels by the captured density;
                    // rtlAware selects placeWithLayer, otherwise placeRelative.
                    MeasureScope.placeWithLayer(measureScope4, placeable, density.toPx(offsetHolder.x), density.toPx(offsetHolder.y));
                } else {
                    MeasureScope.placeRelative(measureScope4, placeable, density.toPx(offsetHolder.x), density.toPx(offsetHolder.y));
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                MeasureScope measureScope5 = (MeasureScope) obj;
                SizeHolder sizeHolder = (SizeHolder) this.capturedField1;
                // The offset lambda is evaluated with the scope at placement time and returns x in
                // the high 32 bits and y in the low 32; x 12 and y 30 give (12 << 32) | 30, and
                // casting each half to int restores negative values.
                long packedValue = ((PackedSize) sizeHolder.offset.invoke((ScopeContext) this.capturedField2)).packedValue;
                if (sizeHolder.rtlAware) {
                    MeasureScope.placeRelativeWithLayer(measureScope5, (Placeable) this.capturedField3, (int) (packedValue >> 32), (int) (packedValue & 4294967295L));
                } else {
                    MeasureScope.placeAbsolute(measureScope5, (Placeable) this.capturedField3, (int) (packedValue >> 32), (int) (packedValue & 4294967295L), null, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                Throwable error = (Throwable) obj;
                // The captured Function1 and value are combined with the error into a wrapped
                // exception; only a non-null wrapper is handed to handleCoroutineException with
                // the captured context.
                IllegalStateExceptionWrapper wrapException = AppState2.wrapException((Function1) this.capturedField1, this.capturedField2, null);
                if (wrapException != null) {
                    AppUtils.handleCoroutineException((Chain) this.capturedField3, wrapException);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                MeasureScope measureScope6 = (MeasureScope) obj;
                ScopeSpec scopeSpec = (ScopeSpec) this.capturedField1;
                boolean rtlAware2 = scopeSpec.rtlAware;
                Placeable placeable2 = (Placeable) this.capturedField2;
                DensityScope density2 = (ScopeContext) this.capturedField3;
                if (rtlAware2) {
                    // Same placement logic as id 19, reading rtlAware, x and y from the captured
                    // ScopeSpec.
                    MeasureScope.placeWithLayer(measureScope6, placeable2, density2.toPx(scopeSpec.x), density2.toPx(scopeSpec.y));
                } else {
                    MeasureScope.placeRelative(measureScope6, placeable2, density2.toPx(scopeSpec.x), density2.toPx(scopeSpec.y));
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                MeasureScope measureScope7 = (MeasureScope) obj;
                Placement placement = (Placement) this.capturedField3;
                PaddingSpec padding = placement.padding;
                ScopeContext scope = (ScopeContext) this.capturedField2;
                // The start offset comes from padding resolved for the current layout direction,
                // the top from padding.offset, both converted to pixels before placeRelative.
                int start = scope.toPx(padding.resolve(scope.getLayoutDirection()));
                int top = scope.toPx(placement.padding.offset);
                MeasureScope.placeRelative(measureScope7, (Placeable) this.capturedField1, start, top);
                return UnitValue.INSTANCE;
            }
            case 24: {
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                RetainedHolder retainedHolder = (RetainedHolder) this.capturedField1;
                Map map = retainedHolder.active;
                Object key = this.capturedField2;
                // A key may be active only once; a second registration throws
                // IllegalArgumentException naming the key, otherwise the key leaves retained and
                // enters active with the captured item before the effect is returned.
                if (!map.containsKey(key)) {
                    retainedHolder.retained.remove(key);
                    RetainedItem retainedItem = (RetainedItem) this.capturedField3;
                    retainedHolder.active.put(key, retainedItem);
                    return new DisposableEffect(retainedItem, retainedHolder, key);
                }
                throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
            }
            case 25: {
                Throwable error2 = (Throwable) obj;
                ((Function1) this.capturedField1).invoke(error2);
                MultiHolder multiHolder = (MultiHolder) this.capturedField2;
                ((Channel) multiHolder.tertiary).close(error2, false);
                UnitValue unitValue;
                // Hand every element still queued to the callback until the channel is drained.
                do {
                    Object poll = ((Channel) multiHolder.tertiary).poll();
                    // A FailedResult from poll is treated like null and ends the loop; each real
                    // element is passed with the error to the element callback.
                    if (poll instanceof FailedResult) {
                        poll = null;
                    }
                    unitValue = null;
                    if (poll != null) {
                        ((Function2) this.capturedField3).invoke(poll, error2);
                        unitValue = UnitValue.INSTANCE;
                    }
                } while (unitValue != null);
                return UnitValue.INSTANCE;
            }
            default:
                switch (this.capturedArgCount) {
                    case 26: {
                        long longValue = ((LongValue) obj).value;
                        ExecutionGate executionGate = (ExecutionGate) this.capturedField2;
                        // Launches a coroutine in the captured scope running a UserInputWatcher
                        // over the gate and the captured state.
                        AppUtils.startCoroutine((CoroutineScope2) this.capturedField1, null, null, new UserInputWatcher(executionGate, (State) this.capturedField3, null), 3);
                        return UnitValue.INSTANCE;
                    }
                    case 27: {
                        List list4 = (List) obj;
                        // The callback is read from the holder at call time, so one stored after
                        // construction is still used; a null callback is skipped but the Function1
                        // always gets the transformed value.
                        Callback callback = (Callback) ((GenderHolder) this.capturedField3).value;
                        SelectionValue selectionValue = ((ShareDialogRunnable) this.capturedField1).transform(list4);
                        if (callback != null) {
                            callback.onResult(null, selectionValue);
                        }
                        ((Function1) this.capturedField2).invoke(selectionValue);
                        return UnitValue.INSTANCE;
                    }
                    case 28: {
                        Exception exception = (Exception) obj;
                        Intrinsics.checkNotNullParameter(exception, "it");
                        GenderHolder genderHolder = (GenderHolder) this.capturedField2;
                        CaptureSession captureSession = (CaptureSession) this.capturedField1;
                        // The exception is reported with the error type currently held in the
                        // second captured holder.
                        CaptureSession.report(captureSession, exception, (ErrorType) genderHolder.value);
                        // A ReplaySkipException only marks the session skipped; any other
                        // exception becomes an ErrorDisplayFrame sent to each listener when a
                        // frame picture is present, with an empty message if the exception has
                        // none.
                        if (exception instanceof ReplaySkipException) {
                            captureSession.skipped = true;
                        } else {
                            FramePicture framePicture = (FramePicture) ((GenderHolder) this.capturedField3).value;
                            if (framePicture != null) {
                                long absoluteTimestamp = framePicture.getAbsoluteTimestamp();
                                String activityName = framePicture.getActivityName();
                                int activityHashCode = framePicture.getActivityHashCode();
                                String message2 = exception.getMessage();
                                if (message2 == null) {
                                    message2 = "";
                                }
                                ErrorDisplayFrame errorDisplayFrame = new ErrorDisplayFrame(absoluteTimestamp, activityName, activityHashCode, message2);
                                for (DisplayListener listener : (ArrayList<DisplayListener>) captureSession.listeners) {
                                    listener.onErrorFrame(errorDisplayFrame);
                                }
                            }
                        }
                        // The state update runs for PictureProcessing errors whether or not the
                        // exception was a skip.
                        if (genderHolder.value == ErrorType.PictureProcessing) {
                            captureSession.updateState(true);
                        }
                        return UnitValue.INSTANCE;
                    }
                    default: {
                        // Draws the mask for one view node: a node that needs no mask or has zero
                        // width or height returns true without drawing, one without a visible rect
                        // returns false, and otherwise one or more rounded rects are filled in a
                        // single color.
                        io.sentry.android.replay.viewhierarchy.ViewHierarchyNode node = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode) obj;
                        Intrinsics.checkNotNullParameter(node, "node");
                        if (!node.getShouldMask() || node.getWidth() <= 0 || node.getHeight() <= 0) {
                            return Boolean.TRUE;
                        }
                        Rect rect = node.getVisibleRect();
                        if (rect == null) {
                            return Boolean.FALSE;
                        }
                        io.sentry.android.replay.p maskRenderer = (io.sentry.android.replay.p) this.capturedField1;
                        kotlin.Pair maskSpec;
                        if (node instanceof io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.ImageViewHierarchyNode) {
                            List rects = kotlin.collections.CollectionsKt.listOf(rect);
                            // Scale the node bounds onto the bitmap and sample its average color into one pixel.
                            Rect scaled = new Rect(rect);
                            RectF scaledF = new RectF(scaled);
                            // The visible rect is copied first so mapping and rounding leave the
                            // node's own rect, which is the one masked, unchanged.
                            maskRenderer.k.mapRect(scaledF);
                            scaledF.round(scaled);
                            Canvas pixelCanvas = maskRenderer.j;
                            Rect pixelRect = new Rect(0, 0, 1, 1);
                            pixelCanvas.drawBitmap((Bitmap) this.capturedField2, scaled, pixelRect, null);
                            Integer color = maskRenderer.i.getPixel(0, 0);
                            maskSpec = new kotlin.Pair(rects, color);
                        } else if (node instanceof io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.TextViewHierarchyNode) {
                            io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.TextViewHierarchyNode textNode = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.TextViewHierarchyNode) node;
                            io.sentry.android.replay.util.TextLayout layout = textNode.getLayout();
                            List rects;
                            // Without a text layout the whole visible rect is masked as one block.
                            if (layout == null) {
                                rects = kotlin.collections.CollectionsKt.listOf(rect);
                            } else {
                                ArrayList lineRects = new ArrayList<>();
                                int lineCount = layout.getLineCount();
                                for (int line = 0; line < lineCount; line++) {
                                    // Each line becomes its own rect, spanning from the horizontal
                                    // position of its first character to that of its visible end.
                                    int lineStartX = (int) layout.getPrimaryHorizontal(line, layout.getLineStart(line));
                                    int ellipsisCount = layout.getEllipsisCount(line);
                                    // With an ellipsis the end offset steps back by the ellipsis
                                    // count and forward by one, so visible end 20 with 3
                                    // ellipsized chars gives offset 18; without one it is the
                                    // visible end itself.
                                    int lineEndX = (int) layout.getPrimaryHorizontal(line, layout.getLineVisibleEnd(line) - ellipsisCount + (ellipsisCount > 0 ? 1 : 0));
                                    // A zero end position falls back to the position of the last
                                    // visible character plus one pixel.
                                    if (lineEndX == 0) {
                                        lineEndX = (int) layout.getPrimaryHorizontal(line, layout.getLineVisibleEnd(line) - 1) + 1;
                                    }
                                    int lineTop = layout.getLineTop(line);
                                    int lineBottom = layout.getLineBottom(line);
                                    Rect lineRect = new Rect();
                                    // Example: rect.left 100, paddingLeft 8, lineStartX 0 and
                                    // lineEndX 120 give left 108 and right 228; top and bottom
                                    // follow the same way from rect.top, paddingTop and the line's
                                    // top and bottom.
                                    lineRect.left = rect.left + textNode.getPaddingLeft() + lineStartX;
                                    lineRect.right = lineEndX - lineStartX + lineRect.left;
                                    lineRect.top = rect.top + textNode.getPaddingTop() + lineTop;
                                    lineRect.bottom = lineBottom - lineTop + lineRect.top;
                                    lineRects.add(lineRect);
                                }
                                rects = lineRects;
                            }
                            Integer textColor = textNode.getDominantColor();
                            // Text masks use the node's dominant color, or opaque black when none
                            // is known, since -16777216 is 0xFF000000.
                            Integer color = textColor != null ? textColor.intValue() : -16777216;
                            maskSpec = new kotlin.Pair(rects, color);
                        } else {
                            List rects = kotlin.collections.CollectionsKt.listOf(rect);
                            // Any other node kind is masked with one opaque black rect.
                            Integer color = -16777216;
                            maskSpec = new kotlin.Pair(rects, color);
                        }
                        List list5 = (List) maskSpec.getFirst();
                        int intValue = ((Number) maskSpec.getSecond()).intValue();
                        // The paint color is set once before the loop, so all rects of a node
                        // share it; each rect is drawn on the third captured canvas with 10-pixel
                        // corner radii.
                        maskRenderer.h.setColor(intValue);
                        for (Rect maskRect : (List<Rect>) list5) {
                            RectF rectF = new RectF(maskRect);
                            Paint paint = maskRenderer.h;
                            ((Canvas) this.capturedField3).drawRoundRect(rectF, 10.0f, 10.0f, paint);
                        }
                        return Boolean.TRUE;
                    }
                }
        }
    }

    /**
     * Builds the id-0 drawing callback; the layout node goes into the third field and the drawn
     * holder into the second, matching how branch 0 reads them.
     */
    public DispatchFunction(ViewFactoryHolder viewHolder, LayoutNode layoutNode, ViewFactoryHolder drawnHolder) {
        super(1);
        this.capturedArgCount = 0;
        this.capturedField1 = viewHolder;
        this.capturedField3 = layoutNode;
        this.capturedField2 = drawnHolder;
    }

    /**
     * General constructor: stores the three objects and the branch id as given; their types are
     * checked only when invoke casts them.
     */
    public DispatchFunction(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.capturedArgCount = i;
        this.capturedField1 = obj;
        this.capturedField2 = obj2;
        this.capturedField3 = obj3;
    }

    /**
     * Builds the id-13 placement callback: the list holds the children to place, focusTarget the
     * one placed last, and the state fills the third field.
     */
    public DispatchFunction(ArrayList list, Placeable focusTarget, boolean z, MutableState mutableState) {
        super(1);
        this.capturedArgCount = 13;
        this.capturedField1 = list;
        this.capturedField2 = focusTarget;
        this.capturedField3 = mutableState;
    }
}
