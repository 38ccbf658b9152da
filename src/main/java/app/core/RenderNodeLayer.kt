/*
 * Implements a graphics layer on top of an android.view.RenderNode. Property setters copy each
 * value straight into the node, and clipping and compositing are worked out from flags. drawInto
 * records into the node's display list by briefly pointing the shared canvas holder and the draw
 * scope's state at the recording canvas, then restoring them. draw replays the recorded node onto
 * a DisplayListCanvas. setPosition sets the node bounds and stores the size that drawInto records
 * at and that centered pivots use, so it needs to come before drawInto.
 */
package app.core

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean

/**
 * canvasContext and contentHolder are borrowed during drawInto and are left as they were once
 * recording ends.
 */
class RenderNodeLayer(ownerView: ViewGroup, val canvasContext: DrawCanvasHolder, val contentHolder: LayerDrawScope) :
    GraphicsLayer {
    private val renderNode: RenderNode =
        RenderNode.create("Compose", ownerView)
    /**
     * Holds the packed size from the last setPosition. It is compared with SizeValues.equal, so
     * pivots are recomputed only when the size changes.
     */
    private var pivotSize = 0L

    init {
        // Only the first layer exercises every RenderNode accessor once
        if (firstInstance.getAndSet(false)) {
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)

            // Shadow colours exist on the node only from API 28, so they are read and written back
            // only there.
            if (Build.VERSION.SDK_INT >= 28) {
                WrapperVerificationHelperMethods.setAmbientShadowColor(
                    renderNode,
                    WrapperVerificationHelperMethods.getAmbientShadowColor(renderNode)
                )
                WrapperVerificationHelperMethods.setSpotShadowColor(
                    renderNode,
                    WrapperVerificationHelperMethods.getSpotShadowColor(renderNode)
                )
            }
            // Below API 24, discarding the display list goes through a separate helper.
            if (Build.VERSION.SDK_INT >= 24) {
                RenderNodeDiscardApi24.discardDisplayList(renderNode)
            } else {
                RenderNodeDiscardLegacy.discardDisplayList(renderNode)
            }

            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every layer starts unclipped and with compositing strategy 0, which matches the initial
        // values of clip and compositingStrategy.
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(0)
    }

    /**
     * Created on the first calculateMatrix call and reused by every later call.
     */
    private var matrix: Matrix? = null
    /**
     * True while a non-null outline is set. It decides whether clip uses the outline or the
     * bounds.
     */
    private var outlineSet = false
    /**
     * The last clip flags pushed to the node, so updateClipState calls the node only when a flag
     * actually changes.
     */
    private var clipToBoundsApplied = false
    private var clipOutlineApplied = false
    /**
     * When true, setPosition recenters the pivot on each size change. setPivotOffset sets it from
     * whether the pivot is unspecified.
     */
    private var pivotCentered = false

    /**
     * The field always keeps the requested value. The node gets that strategy only when it is not
     * 1 and the blendMode check passes; otherwise it gets strategy 1, a hardware layer. For
     * example, a value of 2 with the check passing gives no layer and no overlapping rendering.
     */
    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            if (!CompositingStrategy.areEqual(field, 1) && RequestKeys.areEqual(blendMode, 3)) {
                applyCompositingStrategy(field)
            } else {
                applyCompositingStrategy(1)
            }
        }

    /**
     * Fixed at 3, so the blendMode check in the compositingStrategy setter always sees the same
     * value.
     */
    override val blendMode: Int = 3

    override var alpha: Float = 1.0f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }
    override var scaleX: Float = 1.0f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }
    override var scaleY: Float = 1.0f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }
    override var ambientShadowColor: Long = PackedValues.defaultShadowColor()
        set(value) {
            // Below API 28 the setter ignores the value entirely, so the property keeps its
            // default there.
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                // The node takes an ARGB int, so the packed Long colour is converted first.
                WrapperVerificationHelperMethods.setAmbientShadowColor(
                    renderNode,
                    ColorConversions.toArgb(value)
                )
            }
        }

    override var spotShadowColor: Long = PackedValues.defaultShadowColor()
        set(value) {
            // Follows the same API 28 rule and ARGB conversion as ambientShadowColor.
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                WrapperVerificationHelperMethods.setSpotShadowColor(
                    renderNode,
                    ColorConversions.toArgb(value)
                )
            }
        }

    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            // The node receives the negated value while the property returns the value as set. For
            // example, setting 8 stores 8 and passes -8.
            renderNode.setCameraDistance(-field)
        }

    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }
    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }
    override var shadowElevation: Float = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.setRotation(value)
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }
    override var clip = false
        set(value) {
            field = value
            updateClipState()
        }
    override var renderEffect: LayerEffect? = null

    override val isValid: Boolean
        get() = renderNode.isValid()

    private fun updateClipState() {
        // Clipping goes to the outline when one is set and to the bounds otherwise, never both.
        // With clip true and no outline, bounds clipping is used. A later non-null setOutline
        // switches to outline clipping and turns bounds clipping off.
        val shouldClipToBounds = clip && !outlineSet
        val shouldClipToOutline = clip && outlineSet
        if (shouldClipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = shouldClipToBounds
            renderNode.setClipToBounds(shouldClipToBounds)
        }
        if (shouldClipToOutline != clipOutlineApplied) {
            clipOutlineApplied = shouldClipToOutline
            renderNode.setClipToOutline(shouldClipToOutline)
        }
    }

    // 1: hardware layer; 2: no layer and no overlapping rendering; otherwise no layer
    private fun applyCompositingStrategy(strategy: Int) {
        val node = renderNode
        if (CompositingStrategy.areEqual(strategy, 1)) {
            node.setLayerType(View.LAYER_TYPE_HARDWARE)
            node.setLayerPaint(null)
            node.setHasOverlappingRendering(true)
        } else if (CompositingStrategy.areEqual(strategy, 2)) {
            node.setLayerType(View.LAYER_TYPE_NONE)
            node.setLayerPaint(null)
            node.setHasOverlappingRendering(false)
        } else {
            node.setLayerType(View.LAYER_TYPE_NONE)
            node.setLayerPaint(null)
            node.setHasOverlappingRendering(true)
        }
    }

    /**
     * Every call overwrites the same cached Matrix, so a caller that needs to keep the result must
     * copy it.
     */
    override fun calculateMatrix(): Matrix {
        var matrix = this.matrix
        if (matrix == null) {
            matrix = Matrix()
            this.matrix = matrix
        }
        renderNode.getMatrix(matrix)
        return matrix
    }

    /**
     * Passing null removes the outline, and if clip is on, clipping falls back to the bounds.
     */
    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
        outlineSet = outline != null
        updateClipState()
    }

    override fun reset() {
        // After this the node has no display list until drawInto records again.
        if (Build.VERSION.SDK_INT >= 24) {
            RenderNodeDiscardApi24.discardDisplayList(renderNode)
        } else {
            RenderNodeDiscardLegacy.discardDisplayList(renderNode)
        }
    }

    override fun drawInto(parentScope: DensityScope, parentLayoutDirection: LayoutDirection, graphicsLayer: BinaryImageInfo, block: DrawLambda) {
        // Recording uses the size from the last setPosition, not anything passed in, so the
        // position must be set first for the content to get its size.
        val recordingCanvas = renderNode.start(
            SizeValues.width(pivotSize),
            SizeValues.height(pivotSize)
        )
        try {
            val holder = canvasContext
            // The shared holder's canvas is swapped to the recording canvas for the block and put
            // back afterwards.
            val previousCanvas = holder.androidCanvas.internalCanvas
            holder.androidCanvas.internalCanvas = recordingCanvas
            val internalCanvas = holder.androidCanvas
            val drawScope = contentHolder
            val bounds = SizeConversions.toSize(pivotSize)
            // The scope's density, direction, canvas, size and layer are saved, so the block sees
            // this layer's values and the caller's values come back even if the block throws.
            val prevDensity = drawScope.drawState.density
            val prevLayoutDirection = drawScope.drawState.layoutDirection
            val prevCanvas = drawScope.drawState.canvas
            val prevSize = drawScope.drawState.size
            val prevGraphicsLayer = drawScope.drawState.graphicsLayer
            val drawState = drawScope.drawState
            drawState.density = parentScope
            drawState.layoutDirection = parentLayoutDirection
            drawState.canvas = internalCanvas
            drawState.size = bounds
            drawState.graphicsLayer = graphicsLayer
            // save and restore around the block undo any transform or clip the block leaves on the
            // canvas.
            internalCanvas.save()
            try {
                block.invoke(drawScope)
            } finally {
                internalCanvas.restore()
                val restoredState = drawScope.drawState
                restoredState.density = prevDensity
                restoredState.layoutDirection = prevLayoutDirection
                restoredState.canvas = prevCanvas
                restoredState.size = prevSize
                restoredState.graphicsLayer = prevGraphicsLayer
            }
            holder.androidCanvas.internalCanvas = previousCanvas
        } finally {
            // end runs in every case, so the node never stays in recording mode after a failing
            // block.
            renderNode.end(recordingCanvas)
        }
    }

    override fun draw(canvas: DrawCanvas) {
        // The cast requires a hardware DisplayListCanvas and fails for any other canvas.
        val nativeCanvas = NativeCanvasHelper.nativeCanvas(canvas)
        (nativeCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun setPosition(size: Long, x: Int, y: Int) {
        // Bounds are the position plus the size. For example, size 100 by 50 at x 10, y 20 gives
        // left 10, top 20, right 110, bottom 70.
        renderNode.setLeftTopRightBottom(
            x,
            y,
            SizeValues.width(size) + x,
            SizeValues.height(size) + y
        )
        // Pivots are recomputed only when the size changes, and only while centered. An explicit
        // pivot offset stays where it was set.
        if (!SizeValues.equal(
                pivotSize,
                size
            )
        ) {
            if (pivotCentered) {
                // For example, a 100 by 50 size puts the pivot at 50, 25.
                renderNode.setPivotX(SizeValues.width(size) / 2.0f)
                renderNode.setPivotY(SizeValues.height(size) / 2.0f)
            }
            pivotSize = size
        }
    }

    override fun setPivotOffset(pivot: Long) {
        // An unspecified pivot means centered: it is computed from the current size and kept
        // centered by later setPosition calls. Otherwise the packed offset is used as is.
        if (PackedValues.isUnspecified(pivot)) {
            pivotCentered = true
            renderNode.setPivotX(SizeValues.width(pivotSize) / 2.0f)
            renderNode.setPivotY(SizeValues.height(pivotSize) / 2.0f)
        } else {
            pivotCentered = false
            renderNode.setPivotX(PackedOffset.x(pivot))
            renderNode.setPivotY(PackedOffset.y(pivot))
        }
    }

    companion object {
        /**
         * Shared by all instances, so the init warm-up runs at most once. getAndSet gives it to a
         * single instance even when layers are created on several threads.
         */
        private val firstInstance = AtomicBoolean(true)
    }
}
