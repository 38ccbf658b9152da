@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package repackaged

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.LoadType
import app.core.AppGlobals
import app.core.ColumnLayouts
import app.core.RowLayouts
import app.core.Strokes
import app.core.ThemeValues
import app.core.TypeScale
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow

// The names unnamed.LambdaDispatcher (an R8 grab-bag of two-argument lambdas) gives Compose's,
// paging's and the app's types and helpers; each hands on to the library or to the app's class
// that does the work. Nothing in the build constructs that grab-bag yet.

/** A Compose snapshot state as the grab-bag reads it. */
typealias ObservableState = State<Any?>

/** The app's MutableState (StateRef is one), as the onboarding content takes it. */
typealias MutableObservableState = app.core.MutableState<Any?>

/** A Ref.FloatRef (a captured float the lambda updates); `value` is its element. */
typealias FloatBox = kotlin.jvm.internal.Ref.FloatRef

/** A Ref.ObjectRef (a captured value); `value` is its element. */
typealias ObjectBox = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** Compose's MutableFloatState, set as the anchored drag scope's offset and velocity are. */
typealias FloatStateHolder = androidx.compose.runtime.MutableFloatState

/** An anchored drag scope: its offset state and its last velocity state, in that order. */
interface PrimaryPairOwner {
    val pair: Pair<Any?, Any?>
}

/** The same pair, read from the other anchored drag scope. */
interface SecondaryPairOwner {
    val pair: Pair<Any?, Any?>
}

/** Takes a drag delta and answers the part it consumed. */
fun interface DeltaConsumer {
    fun consume(delta: Float): Float
}

/** Compose's pointer input change and velocity tracker. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange

typealias MotionTracker = androidx.compose.ui.input.pointer.util.VelocityTracker

/** A drag gesture in progress: the channel its drag events go to, once the drag has started. */
interface DragSession {
    val channel: SendChannel<Any?>?
}

/** The app's drag delta (a packed offset). */
typealias DragDelta = app.core.DragDelta

/** A boxed Offset (the app's OffsetUtils); `packed` is its packed value. */
typealias PackedOffset = app.core.OffsetUtils

/** Boxed Constraints, packed as Compose packs them. */
class ConstraintsBox(@JvmField val packed: Long)

/** A measure policy over packed constraints. */
fun interface SlotMeasurer {
    fun measure(scope: SubcomposeMeasureScope, measurables: List<androidx.compose.ui.layout.Measurable>, packed: Long): MeasureResult
}

typealias MeasureOutcome = MeasureResult

typealias SubcomposeScope = SubcomposeMeasureScope

/** A composable lambda, as the runtime makes one outside a composition. */
fun ComposableLambdaHolder(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** A lazy layout's item content: the current item provider and the saveable state the items keep. */
class ItemContentFactory(
    @JvmField val stateHolder: SaveableStateHolder,
    @JvmField val itemProvider: () -> Any?
)

/** The measure scope a lazy layout's measure lambda runs in: the subcompose scope of its items. */
class ItemMeasureScope(
    @JvmField val factory: ItemContentFactory,
    scope: SubcomposeMeasureScope
) : SubcomposeMeasureScope by scope

/** An item's content, cached by key; its index is looked up again when the item moves. */
class CachedItem(@JvmField var index: Int, @JvmField val key: Any?) {
    @JvmField
    var content: Function2<*, *, *>? = null
}

/** The disposable effect of a cached item: leaving the composition drops its content. */
class CachedItemLambda(private val kind: Int, private val item: CachedItem) :
    (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult =
        object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                item.content = null
            }
        }
}

/** Paging's load type (PREPEND, APPEND). */
typealias LoadDirection = LoadType

/** A viewport hint of paging (what the presenter last accessed). */
interface AccessHint

/** The last hint of one load direction and the flow it is sent on. */
class HintHolder {
    @JvmField
    var hint: AccessHint? = null

    @JvmField
    val hintFlow = HintFlow()
}

class HintFlow {
    @JvmField
    val flow = MutableSharedFlow<AccessHint>(replay = 1, extraBufferCapacity = 1)

    fun emitHint(hint: AccessHint) {
        flow.tryEmit(hint)
    }
}

/** An animated visibility: whether its content shows now. */
interface VisibilityHolder {
    val visibleState: State<Any?>
}

/** A popup's layout: its content is shown once it can be placed, and it follows its content's size. */
interface PositionTracker {
    val canCalculatePosition: Boolean
    var popupContentSize: IntSize?
    fun updatePosition()
}

/** The popup content's size handed to its layout, which places it again. */
class TrackerPositionLambda(private val tracker: PositionTracker, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        tracker.popupContentSize = size as IntSize
        tracker.updatePosition()
        return Unit
    }
}

/** Runs the composable content a state holds now. */
class StateContentLambda(private val state: State<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/** A lazy list's saveable state holder over the composition's registry. */
class SavedStateHolder {
    @JvmField
    var registry: SaveableStateRegistry? = null

    companion object {
        /** Nothing of the holder itself is saved; a new one takes the registry again. */
        @JvmField
        val saver: Saver<SavedStateHolder, Any> = Saver({ null }, { SavedStateHolder() })
    }
}

object HolderFactories {
    @JvmField
    val newHolder: () -> SavedStateHolder = { SavedStateHolder() }
}

object SaveRegistryLocal {
    @JvmField
    val local: CompositionLocal<SaveableStateRegistry?> = androidx.compose.runtime.saveable.LocalSaveableStateRegistry
}

typealias SaveRegistry = SaveableStateRegistry

/** The scope lazy content runs in, which publishes its saveable state holder. */
interface HolderScope {
    val holderState: MutableState<Any?>
}

/** Holds the value a CompositionLocalProvider provides to its content. */
interface ProvidedValueOwner {
    val providedValue: androidx.compose.runtime.ProvidedValue<*>
}

/** The chat screen, whose view model loads an album's tracks and a podcast's episodes. */
interface AlbumListHost {
    val viewModel: MainViewModel
}

interface PodcastListHost {
    val viewModel: MainViewModel
}

/** The app's request states (UiState): any, a result, loading. */
typealias ApiState = app.core.UiState<*>

typealias ApiSuccess = app.core.SuccessState<*>

typealias ApiLoading = app.core.Loading

/** The onboarding sheet's jobs load, save result and content (the sheet's own classes). */
typealias OnboardingStartEffect = app.core.JobsLoadCoroutine

typealias SaveResultEffect = app.core.OnboardingResultCollector

typealias OnboardingContent = app.core.OnboardingSheetContent

/** The modifier chain's start. */
object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}

object ComposeSupport {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** What the runtime throws when a node is made under an applier of another kind. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}

object SemanticsLambdas {
    /** A popup's semantics. */
    @JvmField
    val propertiesBlock: SemanticsPropertyReceiver.() -> Unit = { popup() }
}

object MeasurePolicies {
    /** A popup's content: each child measured within the constraints and placed at the top start. */
    @JvmField
    val contentPolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

object EqualityPolicies {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object Alignments {
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val top: Alignment.Vertical = Alignment.Top
}

object Arrangements {
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}

object ColumnPolicies {
    @JvmStatic
    fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The purchase result screen's colours: the background and the accent of its outlined button. */
object Palette {
    @JvmField
    val surface: Long = Color.White.value.toLong()

    @JvmField
    val accent: Long = app.core.Palette.accent
}

object BaseColors {
    /** A vector icon's fill before it is tinted. */
    @JvmField
    val fill: Long = Color.Black.value.toLong()
}

object Borders {
    @JvmStatic
    fun stroke(width: Float, color: Long) = Strokes.stroke(width, color)
}

object CornerShapes {
    @JvmStatic
    fun percent(percent: Int) = app.core.CornerShapes.roundedPercent(percent)
}

object ColorResources {
    /** colorResource(id), packed. */
    @JvmStatic
    fun colorOf(composer: Composer, id: Int): Long = app.core.ColorResources.resolveColor(composer, id)
}

object LanguageStore {
    /** The server's translations of the app's strings, by key. */
    @JvmStatic
    val translations: HashMap<String, com.ixnevia.zigap.model.language.Language> get() = AppGlobals.languages
}

object ThemeLocals {
    @JvmField
    val typography: CompositionLocal<androidx.compose.material3.Typography> = app.core.TypographyLocals.LOCAL_TYPOGRAPHY
}

typealias TypeScale = app.core.TypeScale

object UiLocals {
    @JvmField
    val layoutDirection = LocalLayoutDirection
}

typealias DirectionMode = LayoutDirection

/** Vector icon building: the play and pause icons are built once and kept. */
object IconAndStyleHelpers {
    @JvmField
    var playCircle: ImageVector? = null

    /** The theme's body text style. */
    @JvmStatic
    fun textStyleOf(typography: TypeScale?, composer: Composer) = ThemeValues.bodyStyle(typography!!, composer)
}

object PauseCircleIcon {
    @JvmField
    var cached: ImageVector? = null
}

object PathDefaults {
    val fillType = PathFillType.NonZero
}

fun SolidFill(color: Long) = SolidColor(Color(color.toULong()))

typealias CurveNode = PathNode.CurveTo

typealias ReflectiveCurveNode = PathNode.ReflectiveCurveTo

/** A vector path's nodes, added step by step (Compose's PathBuilder with its node list open). */
class PathSteps(kind: Int) {
    @JvmField
    val nodes: MutableList<PathNode> = ArrayList()

    fun moveTo(x: Float, y: Float) = nodes.add(PathNode.MoveTo(x, y))
    fun lineTo(x: Float, y: Float) = nodes.add(PathNode.LineTo(x, y))
    fun lineBy(dx: Float, dy: Float) = nodes.add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalTo(x: Float) = nodes.add(PathNode.HorizontalTo(x))
    fun horizontalBy(dx: Float) = nodes.add(PathNode.RelativeHorizontalTo(dx))
    fun verticalTo(y: Float) = nodes.add(PathNode.VerticalTo(y))
    fun verticalBy(dy: Float) = nodes.add(PathNode.RelativeVerticalTo(dy))
    fun reflectiveCurveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        nodes.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun close() = nodes.add(PathNode.Close)
}

/** ImageVector.Builder of a filled icon (sizes in dp; the tint is Compose's default). */
class VectorImageBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: VectorImageBuilder, nodes: List<PathNode>, fill: androidx.compose.ui.graphics.Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

/** The tab's index written into the selection state. */
class SelectIndexLambda(private val index: Int, private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = index
        return Unit
    }
}

/** A search field's clear button: the field's text is set empty. */
class CallbackAdapter(private val kind: Int, private val onValueChange: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onValueChange("")
}

/** The saved-data screen's back: the activity goes back. */
class FragmentCallback(private val kind: Int, private val fragment: androidx.fragment.app.Fragment) : () -> Any? {
    override fun invoke(): Any? {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        return Unit
    }
}

/** The purchase result's button: back to the app, counted by analytics (ActionWrapper 27). */
typealias ClickCallback = app.core.ActionWrapper

private val clearIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }

object IconContents {
    @JvmField
    val iconContent: Function2<*, *, *> = clearIcon as Function2<*, *, *>
}

private val backLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.back)) }

object ButtonContents {
    @JvmField
    val content: Function3<*, *, *, *> = backLabel as Function3<*, *, *, *>
}

/** material's Tab with its colours packed, for the Java callers. */
@Composable
@JvmName("materialTab")
fun materialTab(
    selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
    text: @Composable (() -> Unit)?, icon: @Composable (() -> Unit)?,
    selectedColor: Long, unselectedColor: Long
) = Tab(
    selected, onClick, modifier ?: Modifier, enabled, text, icon,
    selectedContentColor = Color(selectedColor.toULong()), unselectedContentColor = Color(unselectedColor.toULong())
)

/** The memory list's ids of the four onboarding fields (the saved answers replace those memories). */
class MemoryListEffect(
    private val memory: app.core.ValueHolder2,
    private val birthDateId: MutableState<Any?>,
    private val genderId: MutableState<Any?>,
    private val provinceId: MutableState<Any?>,
    private val jobId: MutableState<Any?>,
    completion: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val data = (memory.value as? app.core.SuccessState<*>)?.payload as? com.ixnevia.zigap.model.memory.MemoryData
        for (item in data?.values.orEmpty()) {
            val id = item.id.toInt()
            when {
                app.core.StringUtils.contains(item.key, "BirthDate", true) || app.core.StringUtils.contains(item.key, "تولد", false) -> birthDateId.value = id
                app.core.StringUtils.contains(item.key, "جنسیت", false) -> genderId.value = id
                app.core.StringUtils.contains(item.key, "سکونت", false) || app.core.StringUtils.contains(item.key, "استان", false) -> provinceId.value = id
                app.core.StringUtils.contains(item.key, "شغل", false) || app.core.StringUtils.contains(item.key, "نقش", false) -> jobId.value = id
            }
        }
        return Unit
    }
}
