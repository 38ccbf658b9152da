package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Small working copies of the library internals that MusicPlayerUtils' merged helpers take under
// R8 names: kotlinx.coroutines' dispatch and unconfined event loop (yieldIfNeeded), Compose's
// velocity-tracker samples (updateSamples), a layout node's chain (findTail) and a text style's
// emoji-support setting (isNotRestricted). Nothing in the app builds these yet; the helpers read them.

/** kotlinx's COROUTINE_SUSPENDED marker. */
object SuspendMarkers {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlinx's CoroutineDispatcher, as the yield copy asks it. */
abstract class Dispatcher {
    abstract fun isDispatchNeeded(context: CoroutineContext): Boolean

    abstract fun dispatch(context: CoroutineContext, block: Runnable)
}

/** kotlinx's DispatchedContinuation: a continuation that its dispatcher resumes with result. */
abstract class DispatchingContinuation(@JvmField val dispatcher: Dispatcher) : Continuation2<Any?>, Runnable {
    @JvmField var result: Any? = null
    @JvmField var resumeMode: Int = 0

    override fun run() = resumeWith(Result.success(result))

    open fun handleException(exception: Throwable, cause: Throwable?): Unit = throw exception
}

/** kotlinx's YieldContext: a dispatcher that did not really dispatch sets hasUndispatched. */
class UndispatchedMarker(key: CoroutineContext.Key<UndispatchedMarker>) : AbstractCoroutineContextElement(key) {
    @JvmField var hasUndispatched: Boolean = false

    companion object KEY : CoroutineContext.Key<UndispatchedMarker>
}

/** The unconfined event loop's queue of continuations to resume; as a serial executor (Mu1) it queues tasks. */
class TaskQueue : Mu1 {
    private val items = ArrayDeque<Runnable>()

    fun isEmpty(): Boolean = items.isEmpty()

    fun add(task: Runnable) = items.addLast(task)

    fun poll(): Runnable? = items.removeFirstOrNull()

    fun post(task: Runnable) = add(task)

    override fun execute(command: Runnable) = add(command)
}

/** kotlinx's thread-local EventLoop for unconfined resumptions. */
class UnconfinedLoop {
    @JvmField var queue: TaskQueue? = null
    private var useCount = 0L

    fun isUnconfinedLoopActive(): Boolean = useCount >= UNCONFINED

    fun dispatchUnconfined(task: DispatchingContinuation) {
        (queue ?: TaskQueue().also { queue = it }).add(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) UNCONFINED else 1
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) UNCONFINED else 1
    }

    /** Runs one queued continuation; false when none was waiting. */
    fun processUnconfinedEvent(): Boolean {
        val task = queue?.poll() ?: return false
        task.run()
        return true
    }

    private companion object {
        const val UNCONFINED = 1L shl 32
    }
}

object LoopHolder {
    private val loop = ThreadLocal.withInitial { UnconfinedLoop() }

    @JvmStatic
    fun get(): UnconfinedLoop = loop.get()
}

/** One tracked point of a velocity tracker: its time and value. */
class DataPoint(@JvmField val time: Long, @JvmField val value: Float) : VelocitySample

/** A velocity tracker's last 20 points along one axis; index is where the newest is. */
class RingBuffer : AxisVelocityTracker() {
    fun add(value: Float, time: Long) {
        index = (index + 1) % samples.size
        samples[index] = DataPoint(time, value)
    }
}

/** A velocity tracker: one buffer per axis (x low, y high) and the time of the last change. */
open class SampleState {
    @JvmField val lowBuffer: Any = RingBuffer()
    @JvmField val highBuffer: Any = RingBuffer()
    /** lowBuffer and highBuffer under the names MultiActionLambda (case 23) reads them by. */
    @JvmField val xTracker: Any = lowBuffer
    @JvmField val yTracker: Any = highBuffer
    @JvmField var lastTime: Long = 0L
}

/** An earlier position of a pointer change (Compose's HistoricalChange): its time and packed offset. */
class Sample(@JvmField val timestamp: Long, @JvmField val value: Long)

/** A pointer change (Compose's PointerInputChange): time, packed position, history and pressed states. */
class WorkItem(
    @JvmField val timestamp: Long,
    @JvmField val finalValue: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val samples: List<Sample>? = null,
)

object EmptyItems {
    @JvmField val INSTANCE: List<Any?> = emptyList()
    @JvmField val EMPTY: List<Any?> = INSTANCE
}

/** A Compose Offset, boxed (packedValue: float bits, x high), and the x and y of a packed one. */
class OffsetUtils(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun extractX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic fun extractY(packed: Long): Float = Float.fromBits(packed.toInt())

        /** The value two positions are compared by when one moves to the other (the y). */
        @JvmStatic fun leadingValue(packed: Long): Float = extractY(packed)

        /** The packed offset's length from the origin (Compose's Offset.getDistance). */
        @JvmStatic fun getDistance(packed: Long): Float = kotlin.math.hypot(extractX(packed), extractY(packed))
    }
}

object ArrayHelpers {
    /** The array's non-null elements, in order. */
    @JvmStatic fun filterNotNull(array: Array<String?>): List<String> = array.filterNotNull()
    @JvmStatic fun listOf(array: Array<String>): List<String> = array.asList()
    @JvmStatic fun fill(array: Array<Any?>, value: Any?) = array.fill(value)
}

/** Compose's EmojiSupportMatch (1 is None). */
class EmojiMatch(@JvmField val value: Int)

class LocaleSpan(@JvmField val value: Int)

class LocaleSpanHolder(@JvmField val span: LocaleSpan?)

/**
 * A text style's platform paragraph setting, as isNotRestricted reads its emoji support; or, made by
 * the composables from TextStyle's arguments and its defaults mask (a set bit leaves that parameter
 * at its default: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign,
 * 17 lineHeight, 19 platformStyle), the TextStyle that TextKt.Text hands to material3's Text (Java
 * cannot call TextStyle's defaults constructor).
 */
class TextStyleSpec(@JvmField val localeSpan: LocaleSpanHolder?) {
    @JvmField
    var style: androidx.compose.ui.text.TextStyle? = null

    /** The span part a text draw (DispatchFunction case 5) paints with: the style's colour as its brush. */
    @JvmField
    var spanStyle: TextStyleBundle = TextStyleBundle(null, BrushEmpty, null, null)

    /** The background colour, packed; 16 is Color.Unspecified. */
    fun background(): Long = style?.background?.value?.toLong() ?: 16L

    constructor(
        color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long,
        platformStyle: PlatformStyleSpec?, mask: Int,
    ) : this(null) {
        style = androidx.compose.ui.text.TextStyle(
            color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
            fontSize = if (mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else unitOf(fontSize),
            fontWeight = if (mask and 4 != 0) null else fontWeight,
            fontFamily = if (mask and 32 != 0) null else fontFamily,
            letterSpacing = if (mask and 128 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else unitOf(letterSpacing),
            textAlign = if (mask and (1 shl 15) != 0) androidx.compose.ui.text.style.TextAlign.Unspecified
            else TextAlignValue(textAlign).align,
            lineHeight = if (mask and (1 shl 17) != 0) androidx.compose.ui.unit.TextUnit.Unspecified else unitOf(lineHeight),
            platformStyle = if (mask and (1 shl 19) != 0) null else platformStyle?.style,
        )
        if (mask and 1 == 0) spanStyle = TextStyleBundle(null, BrushValue(color, null, 1f), null, null)
    }
}

/** A layout node (Compose's LayoutNode) as findTail walks it: its parent, child and outer wrapper. */
class LayoutNode(val parent: LayoutNode?, @JvmField val wrapper: NodeWrapper) {
    @JvmField var child: LayoutNode? = null
}

/** A layout node's outer wrapper, holding its coordinator. */
class NodeWrapper(@JvmField val coordinator: Any)

/** A node coordinator, whose tail is the last modifier node in its chain. */
abstract class NodeCoordinatorBase {
    abstract fun getTail(): LayoutTail
}

/** A modifier node at the end of a chain; holder is the node it sits on. */
class LayoutTail(@JvmField val holder: TailHolder)

class TailHolder(@JvmField val node: LayoutNode)
