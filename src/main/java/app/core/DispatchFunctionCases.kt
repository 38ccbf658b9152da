package app.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange as ComposeTextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Names that the grab-bag `DispatchFunction` casts its captured values and arguments to, in the
 * plainest form its cases read them. Compose keeps most of these internal or as value classes, which
 * javac cannot name; where Compose's own public type does the work (DisposableEffectScope,
 * GraphicsLayerScope, LazyListScope, TraverseDescendantsAction, EditProcessor) the case hands on to it.
 */

/** A draw scope as cases 0 and 5 take it: its context, whose canvas they draw on. */
interface DrawScope {
    fun getDrawContext(): DrawingContext
}

/** AndroidViewHolder (an Android view in a composition) as case 0 draws it: its view and drawing flag. */
open class ComposeViewHolder(val view: View) {
    @JvmField var isDrawing: Boolean = false

    open fun draw(canvas: Canvas) = view.draw(canvas)
}

/** The view holder that a view factory made (case 0's constructor). */
class ViewFactoryHolder(view: View) : ComposeViewHolder(view)

/**
 * The disposable effects of cases 1 and 24. Case 1 is AnimatedContent's: on dispose the content
 * leaves the visible list and the scope's target sizes. Case 24 is a saveable-state holder's entry:
 * on dispose the item saves its state into the holder and the key stops being active.
 */
class DisposableEffect private constructor(
    private val kind: Int, private val first: Any?, private val second: Any?, private val key: Any?,
) : DisposableEffectResult {
    constructor(visible: SnapshotStateList<Any?>, key: Any?, scope: SseConnection) : this(1, visible, scope, key)

    constructor(item: RetainedItem, holder: RetainedHolder, key: Any?) : this(24, item, holder, key)

    override fun dispose() {
        if (kind == 1) {
            (first as SnapshotStateList<*>).remove(key)
            (second as SseConnection).targetSizes.remove(key)
        } else {
            val holder = second as RetainedHolder
            (first as RetainedItem).saveTo(holder.retained, key)
            holder.active.remove(key)
        }
    }
}

/** AnimatedContent's transition scope as case 1 reads it: the target size of each content. */
class SseConnection {
    @JvmField val targetSizes: MutableMap<Any?, Any?> = HashMap()
}

/** A saveable-state holder: the keys active now and the states saved for keys gone (case 24). */
class RetainedHolder {
    @JvmField val active: MutableMap<Any?, Any?> = HashMap()
    @JvmField val retained: MutableMap<Any?, Any?> = HashMap()
}

/** One key's saveable state: a provider of the values to keep (case 24). */
class RetainedItem(private val values: () -> Any?) {
    fun saveTo(saved: MutableMap<Any?, Any?>, key: Any?) {
        val value = values()
        if (value == null) saved.remove(key) else saved[key] = value
    }
}

/** Case 2's registration of the app's back callback with the activity's dispatcher (BackHandler's effect). */
object BackRegistrations {
    @JvmStatic
    fun register(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, callback: BackCallback) {
        val registered = object : OnBackPressedCallback(callback.enabled) {
            override fun handleOnBackPressed() = callback.handleOnBackPressed()
        }
        callback.setCancelCallback = Callback0 { registered.isEnabled = callback.enabled }
        dispatcher.addCallback(owner, registered)
        callback.callbacks.add(CancelableTask { registered.remove() })
    }
}

/** A text field's value (Compose's TextFieldValue): its text and its selection packed as a [TextRange]. */
class SelectionValue(value: TextFieldValue) {
    @JvmField val annotatedText: AnnotatedString = value.annotatedString
    @JvmField val range: Long = TextRange.pack(value.selection)
}

/** A text range packed in a long, start in the high 32 bits and end in the low (Compose's TextRange). */
class TextRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun pack(range: ComposeTextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

        @JvmStatic
        fun minOf(packed: Long): Int = minOf((packed shr 32).toInt(), packed.toInt())

        @JvmStatic
        fun maxOf(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())
    }
}

/** A draggable node's holder, as the scroll animation (case 4) reaches the node it drags. */
class DraggableRef(@JvmField val node: DraggableNode)

/** Foundation's ScrollingLogic under ScrollableNode's name: the drag node it scrolls and its direction. */
class DurationCalculator(@JvmField val draggable: DraggableNode, @JvmField val reversed: Boolean)

/** A text field's laid-out text (case 5). */
class TextLayoutHolder(@JvmField val layout: TextLayoutResult)

/** The paint a selection is drawn with. */
class PaintHolder : Paint()

/** The text field's offset mapping (Compose's OffsetMapping): an offset in the text to one on screen. */
fun interface TextDensity {
    fun convertOffset(offset: Int): Int
}

/** A text layout (case 5): its input, size packed (width high), painter, and the outline of a range. */
class TextLayoutResult(@JvmField val input: TextLayoutInput, @JvmField val size: Long, @JvmField val painter: TextPainter) {
    fun getPathForRange(start: Int, end: Int): Path {
        val path = Path()
        painter.layout.getSelectionPath(start, end, path)
        return path
    }
}

/** Draws a laid-out text (the platform layout of Compose's MultiParagraph) and says if it overflowed. */
class TextPainter(
    @JvmField val layout: android.text.Layout,
    @JvmField val minWidth: Int,
    @JvmField val minHeight: Int,
    @JvmField val isOverflowed: Boolean,
) {
    companion object {
        @JvmStatic
        fun paintColor(painter: TextPainter, canvas: DrawCanvas, color: Long, decoration: DecorationValue, shadow: ShadowValue, drawStyle: DrawStyleValue) {
            painter.layout.paint.color = android.graphics.Color.toArgb(color)
            paint(painter, canvas, decoration, shadow)
        }

        @JvmStatic
        fun paintImage(painter: TextPainter, canvas: DrawCanvas, brush: PaintBrush, alpha: Float, decoration: DecorationValue, shadow: ShadowValue, drawStyle: DrawStyleValue) {
            brush.applyTo(painter.layout.paint)
            painter.layout.paint.alpha = (alpha * 255).toInt()
            paint(painter, canvas, decoration, shadow)
        }

        private fun paint(painter: TextPainter, canvas: DrawCanvas, decoration: DecorationValue, shadow: ShadowValue) {
            val paint = painter.layout.paint
            paint.isUnderlineText = decoration.underline
            paint.isStrikeThruText = decoration.lineThrough
            paint.setShadowLayer(shadow.blurRadius, shadow.dx, shadow.dy, shadow.color)
            painter.layout.draw(canvas.canvas)
        }
    }
}

/** Text overflow modes: whether the overflow mode lets text past the bounds show (3 is Visible). */
object OverflowUtils {
    @JvmStatic
    fun isVisible(overflow: Int, visible: Int): Boolean = overflow == visible
}

/** A text style's span part as case 5 paints it. */
class TextStyleBundle(
    @JvmField val shadow: ShadowValue?,
    @JvmField val brush: BrushValue,
    @JvmField val decoration: DecorationValue?,
    @JvmField val drawStyle: DrawStyleValue?,
)

/** A text shadow; DEFAULT draws none. */
class ShadowValue(@JvmField val color: Int, @JvmField val dx: Float, @JvmField val dy: Float, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField val DEFAULT = ShadowValue(0, 0f, 0f, 0f)
    }
}

/** Underline and strike-through; DEFAULT is neither. */
class DecorationValue(@JvmField val underline: Boolean, @JvmField val lineThrough: Boolean) {
    companion object {
        @JvmField val DEFAULT = DecorationValue(false, false)
    }
}

/** How text is drawn (filled or stroked). */
open class DrawStyleValue

/** Text drawn filled. */
object DefaultDrawStyle : DrawStyleValue()

/** A text colour or brush: a solid colour, or an image brush with its alpha. */
open class BrushValue(private val color: Long, private val image: PaintBrush?, private val alpha: Float) {
    fun color(): Long = color

    fun image(): PaintBrush? = image

    fun alpha(): Float = alpha
}

/** No brush: the text's colour is unspecified. */
object BrushEmpty : BrushValue(ColorValue.BLACK, null, 1f)

/** A node in the layout tree that drag-and-drop visits (case 6). */
interface OwnerScope

/** A drag-and-drop target node: the owner it is attached to, and whether an offset hits it. */
interface LayoutNodeRef : OwnerScope {
    fun getOwner(): AndroidOwner

    fun contains(offset: Long): Boolean
}

/** The drag-and-drop manager: the nodes interested in the drag. */
class DragAndDropManagerImpl {
    @JvmField val nodes: MutableSet<Any?> = HashSet()
}

/** A drag event as a drag-and-drop traversal carries it. */
class DragEventHolder(@JvmField val dragEvent: Any?)

/** The transform origin of a scale (Compose's TransformOrigin, packed: pivot x high, y low). */
class TransformOriginValue(@JvmField val packedValue: Long) {
    companion object {
        /** The centre, which a layer takes when no origin is given. */
        @JvmField val UNSPECIFIED: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)

        /** Sets the layer's origin from the packed pivot. */
        @JvmStatic
        fun applyTo(scope: GraphicsLayerScope, packed: Long) {
            scope.transformOrigin = TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        }
    }
}

/** The transitions of an enter or exit (case 10 reads the scale's). */
class TransitionData(@JvmField val scale: ScaleValue?)

/** An enter transition. */
class EnterData(@JvmField val data: TransitionData)

/** An exit transition. */
class ExitData(@JvmField val data: TransitionData)

/** The origin of a transform, packed (TransformOrigin): equality, hash seed and text. */
object OriginValue {
    @JvmField val DEFAULT: Int = 0

    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun describe(packed: Long): String =
        "TransformOrigin(packedValue=$packed)"
}

/** A slider-like state that animates its value to a target (case 17). */
interface SourceFlow {
    suspend fun animateValue(target: Float)
}

/** The coroutine of case 17: animates the source to the target. */
class AnimateValueContinuation(private val source: SourceFlow, private val target: Float, completion: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { source.animateValue(target) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Runs the finished callback when case 17's animation job completes, however it ended. */
class AnimationFinishedHandler(private val source: SourceFlow, private val onFinished: Function0<*>?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onFinished?.invoke()
    }
}

/** The coroutine of case 26: the suspend function `UserInputWatcher` on the gate and the value callback. */
class UserInputWatcher(private val gate: ExecutionGate, private val onValueChange: State<(Float) -> Unit>, completion: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { UserInputWatcher(gate, onValueChange) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A long value boxed (case 26's argument); getX and getY read a packed offset's x and y. */
class LongValue(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = OffsetUtils.extractX(packed)

        @JvmStatic fun getY(packed: Long): Float = OffsetUtils.extractY(packed)
    }
}

/** A channel's send permit (case 18). */
class ReceiverSpec
