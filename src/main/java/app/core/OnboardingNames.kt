@file:Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.core

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import com.ixnevia.zigap.ui.payment.payment.PaymentSelection
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import unnamed.ComposableRenderer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.layout.PaddingValues as LayoutPadding
import androidx.compose.material3.ButtonColors as M3ButtonColors

// The names the onboarding steps (OnboardingScreensKt, AnimatedStepContent, ProgressCoroutine) give
// Compose's types and helpers; each hands on to the real Compose API.

private fun color(packed: Long): Color = Color(packed.toULong())

/** A resource font (normal weight), as the composables' font families are built. */
fun resourceFont(id: Int): Font = Font(id)

/** A CoroutineContext under the app's name for one. */
class ContextChain(context: CoroutineContext) : Chain, CoroutineContext by context

/** An int snapshot state, as rememberedIntState gives it: read and written under several names. */
interface Sc1 : MutableIntState {
    fun i(): Int = intValue
}

class Counter(initial: Int) : Sc1, MutableIntState by mutableIntStateOf(initial) {
    fun current(): Int = intValue
    fun setCurrent(value: Int) { intValue = value }
    fun get(): Int = intValue
    fun set(value: Int) { intValue = value }
}

/** A date of the Jalali (Persian) calendar. */
class JalaliDate(@JvmField val year: Any, @JvmField val month: Any, @JvmField val day: Any)

/** The interaction source a clickable shares with its indication. */
class ChannelHolder : MutableInteractionSource by MutableInteractionSource() {
    /** tryEmit under the name MultiActionLambda 26 calls it: the interaction whose emitting coroutine ended first is sent at once. */
    fun unregister(interaction: UiEvent2): Boolean = tryEmit(interaction)

    /** emit and tryEmit under the names a drag node (AbstractPlaybackSession) sends its drag interactions by. */
    suspend fun send(interaction: UiEvent2) = emit(interaction)

    fun offer(interaction: UiEvent2): Boolean = tryEmit(interaction)
}

/** Modifier.Companion under its R8 name. */
class pX0 : ModifierRef(Modifier) {
    companion object { @JvmField val a = pX0() }
}

/** Alignment under its R8 name. */
interface Bo : Alignment

/** Alignments and arrangements under their R8 names. */
object Kr {
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val g: Bo = object : Bo, Alignment by Alignment.Center {}
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally
    /** The chat rows' ComposeView composition strategy: Compose's default. */
    @JvmField val o0: androidx.compose.ui.platform.ViewCompositionStrategy = androidx.compose.ui.platform.ViewCompositionStrategy.Default
}

object rf {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun h(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** A date-change callback (year, month, day) under its R8 name. */
interface gi0 : SuspendFunction3

/** A rounded shape under its R8 name. */
interface bw1 : Shape

object cw1 {
    /** foundation's CircleShape. */
    @JvmField val a: bw1 = object : bw1, Shape by CircleShape {}
    @JvmStatic fun b(radius: Float): bw1 = object : bw1, Shape by RoundedCornerShape(radius.dp) {}
}

/** Colours of the steps' texts and fills. */
object mE {
    @JvmField val b: Long = Color(0xFF212121).value.toLong()
    @JvmField val f: Long = Color.White.value.toLong()

    /** Color's stability flags (its `$stable`), read where a colour's class is first used. */
    @JvmField val k: Int = 0

    /** Two packed colours are the same colour. */
    @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** A packed colour as Compose writes it (Color.toString). */
    @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
}

/** Borders; F joins two coroutine contexts. */
object H22 {
    @JvmStatic fun F(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        first + second


    @JvmStatic fun n(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierRef =
        ModifierRef(modifier.border(width.dp, color(color), shape))
}

object ClientStream {
    /**
     * The plans screen of the payment view model, with no back or order callback (a buy still creates
     * the order in the view model). Its restart group is written out so that it restarts through
     * ComposableRenderer kind 8.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun PaymentContent(viewModel: PaymentViewModel) {
        val composer = currentComposer.startRestartGroup(-2009464173)
        PaymentSelection(viewModel, navigateBack = {}, onCreateOrder = {})
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 8, viewModel) as (Composer, Int) -> Unit)
    }

    /**
     * A column that hands its scope to the content (a composable of one argument). Its restart group is
     * written out so that it restarts through ComposableRenderer kind 10.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun CallbackContent(content: SuspendFunction3) {
        val composer = currentComposer.startRestartGroup(1302866475)
        ContentColumn(content)
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 10, content) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun ContentColumn(content: SuspendFunction3) {
        Column { content.invoke(this, currentComposer, 0) }
    }

    /** Whether the packed offset falls in the drag-and-drop node (DispatchFunction case 6). */
    @JvmStatic fun hitTest(node: LayoutNodeRef, offset: Long): Boolean = node.contains(offset)

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierRef =
        H22.n(modifier, width, color, shape)

    /** A coroutine context joined with another (the media row's IO dispatcher and its job). */
    @JvmStatic fun create(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        first + second

    /** The same join, as the receipt sheet (ClickRouter 18) makes its scope's context. */
    @JvmStatic fun combine(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        create(first, second)

    /** A scope over a context (DispatchLambda case 24 makes one of a scope's context). */
    @JvmStatic fun wrap(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(context)
}

object Fp1ColorHelper {
    @JvmStatic fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, color(color))
}

/** Rounded shapes by their corners' dp. */
object PaddingValues {
    @JvmField val circle: RoundedCornerShape = CircleShape
    @JvmStatic fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}

/** Material3 button colours and padding. */
object ButtonColors {
    @JvmField val contentPadding: LayoutPadding = ButtonDefaults.ContentPadding

    @Composable @JvmStatic
    fun outlinedColors(container: Long, content: Long, disabledContent: Long): M3ButtonColors =
        ButtonDefaults.outlinedButtonColors(contentColor = color(content), disabledContentColor = color(disabledContent))

    @Composable @JvmStatic
    fun colors(container: Long, disabledContainer: Long): M3ButtonColors =
        ButtonDefaults.buttonColors(containerColor = color(container), disabledContainerColor = color(disabledContainer))
}

/** OutlinedTextField's options, actions and colours under their R8 names (V91 unwraps them). */
class wz0(imeAction: Int, mask: Int) {
    @JvmField val options = KeyboardOptions(imeAction = if (imeAction == 3) ImeAction.Search else ImeAction.Default)
}

class uz0(unused: Any?, onSearch: Function1<Any?, Any?>, mask: Int) {
    @JvmField val actions = KeyboardActions(onSearch = { onSearch(this) })
}

class yT1(@JvmField val colors: TextFieldColors)

object K91 {
    @JvmField val a_4: K91 = this

    @Composable @JvmStatic
    fun d(a: Long, b: Long, focusedBorder: Long, unfocusedBorder: Long): yT1 = yT1(
        OutlinedTextFieldDefaults.colors(focusedBorderColor = color(focusedBorder), unfocusedBorderColor = color(unfocusedBorder))
    )
}

/** Icon, in material3, with a packed tint. */
object ImageComposable {
    @Composable @JvmStatic
    fun icon(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(painter, description, modifier, color(tint))
}

/** The steps' composable pieces and transition, and the runtime's composableLambda (remembered, tracked), key first. */
object ComposableLambdas {
    /** What the notification detail does once its promotion is marked seen: nothing more. */
    @JvmField
    val markSeenCallback: Function1<Any?, Any?> = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = Unit
    }

    /** A card number kept left-to-right inside right-to-left text (between LRI and PDI). */
    @JvmField
    val cardNumberLtrTransform: (MatchResult) -> CharSequence = { "\u2066" + it.value + "\u2069" }

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** A step slides in from the side it comes from (forward is leftward in the right-to-left sheet). */
    @JvmField val stepTransitionSpec: Function1<AnimatedContentTransitionScope<Int>, ContentTransform> = {
        val forward = it.targetState > it.initialState
        (slideInHorizontally { if (forward) -it else it } + fadeIn()) togetherWith
            (slideOutHorizontally { if (forward) it else -it } + fadeOut())
    }

    @JvmField val defaultItemLabel: Function1<Any?, String> = { it.toString() }
}

object BackgroundDrawLambda {
    @JvmField val backButtonContent: @Composable RowScope.() -> Unit = {
        Text("قبلی", fontSize = 16.sp, fontFamily = OnboardingScreensKt.fontMedium)
    }
}

object UnitCallback {
    @JvmField val jobPlaceholder: @Composable () -> Unit = { Text("جستجوی شغل", fontFamily = OnboardingScreensKt.fontBody) }
    @JvmField val provincePlaceholder: @Composable () -> Unit = { Text("جستجوی استان", fontFamily = OnboardingScreensKt.fontBody) }
    @JvmField val jobLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }
    @JvmField val provinceLeadingIcon: @Composable () -> Unit = jobLeadingIcon
}

/** The main button's label: the next step, or saving on the last one. */
class JobStepCallbackTab(steps: List<*>, arity: Int, counter: Counter) : Function3<Any?, Any?, Any?, Any?> {
    private val body = label(steps, counter) as ComposableLambda

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = body.invoke(scope, composer as Composer, changed as Int)
}

private fun label(steps: List<*>, counter: Counter): @Composable RowScope.() -> Unit = {
    Text(if (counter.intValue < steps.size - 1) "بعدی" else "ثبت", color = Color.White, fontSize = 16.sp,
        fontFamily = OnboardingScreensKt.fontMedium)
}

/** Sets an int state to the picked number. */
class IntSetter(private val state: MutableIntState, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state.intValue = (value as Number).toInt()
        return Unit
    }
}

/** The gender buttons: 2 picks "خانم", 3 "آقا". */
class ProvinceSelectLambda(private val state: MutableState<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = if (kind == 2) "خانم" else "آقا"
        return Unit
    }
}

/** The search key of a step's field closes the keyboard. */
class CityClickLambda(private val focusManager: FocusManager, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        focusManager.clearFocus()
        return Unit
    }
}

/**
 * Finishing (kind 0, the last step's button; it runs once) or closing (kind 1, the close icon): the
 * answers go to onFinalSave when any was given, else the sheet is dismissed.
 */
class JobStepCallback(
    private val anyAnswer: Boolean, private val onFinalSave: OnFinalSaveCallback, private val onDismiss: Function0<*>,
    private val finished: MutableState<Any?>, private val hasBirthDate: MutableState<Any?>,
    private val year: Counter, private val month: Counter, private val day: Counter,
    private val province: MutableState<Any?>, private val job: MutableState<Any?>, private val gender: MutableState<Any?>,
    private val kind: Int,
) : NoArgFunction, Callback0 {
    override fun invoke(): Any? {
        if (kind == 0) {
            if (finished.value == true) return Unit
            finished.value = true
        }
        if (anyAnswer) {
            onFinalSave.invoke(hasBirthDate.value, year.intValue, month.intValue, day.intValue,
                province.value, job.value, gender.value)
        } else {
            onDismiss.invoke()
        }
        return Unit
    }
}

/** A wheel's rows: a tap scrolls the row to the middle and picks it. */
class ListItemContent(
    private val items: List<*>, private val selected: Any?, private val rowHeight: Float,
    private val onSelect: Function1<Any?, Any?>, private val scope: CoroutineScope, private val state: LazyListState,
    private val label: Function1<Any?, Any?>, private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as LazyListScope).items(items.size) { index ->
            val item = items[index]
            Box(
                Modifier.fillMaxWidth().height(rowHeight.dp).clickable {
                    scope.launch { state.animateScrollToItem(index) }
                    onSelect(item)
                },
                contentAlignment = Alignment.Center,
            ) {
                Text(label(item).toString(), fontSize = 16.sp,
                    color = if (item == selected) Color(0xFFA566E8) else Color.Gray,
                    fontFamily = if (item == selected) OnboardingScreensKt.fontBold else OnboardingScreensKt.fontMedium)
            }
        }
        return Unit
    }
}

@Composable
private fun ChoiceRow(text: String, picked: Boolean, fill: Long, border: Long, line: Long, onClick: (() -> Unit)?) {
    Box(
        Modifier.fillMaxWidth().padding(vertical = 4.dp)
            .background(if (picked) color(fill) else Color.White, RoundedCornerShape(12.dp))
            .border(1.dp, if (picked) color(border) else color(line), RoundedCornerShape(12.dp))
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text, color = if (picked) color(border) else color(mE.b), fontFamily = OnboardingScreensKt.fontBody)
    }
}

/** The jobs step's list: a tap picks the job and closes the keyboard (the placeholder row, while loading, is not picked). */
class JobListItems(
    private val shown: List<*>, private val all: List<*>, private val pickedBorder: Long, private val line: Long,
    private val pickedFill: Long, private val picked: MutableState<Any?>, private val focusManager: FocusManager,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as LazyListScope).items(shown.size) { index ->
            val job = shown[index] as String
            ChoiceRow(job, picked.value == job, pickedFill, pickedBorder, line,
                if (all.isEmpty()) null else ({ picked.value = job; focusManager.clearFocus() }))
        }
        return Unit
    }
}

/** The province step's list: a tap picks the province and closes the keyboard. */
class ProvinceListItems(
    private val shown: List<*>, private val pickedBorder: Long, private val line: Long, private val pickedFill: Long,
    private val picked: MutableState<Any?>, private val focusManager: FocusManager,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        (receiver as LazyListScope).items(shown.size) { index ->
            val province = shown[index] as String
            ChoiceRow(province, picked.value == province, pickedFill, pickedBorder, line) {
                picked.value = province
                focusManager.clearFocus()
            }
        }
        return Unit
    }
}

/** A LaunchedEffect body as the app's SuspendFunction2: runs block in the effect's scope. */
abstract class EffectBody : SuspendFunction2 {
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/** The day wheel stops at the month's last day: today in the current month, 31 in months 1-6, else 30. */
class MonthChangeEffect(
    private val currentYear: Int, private val today: JalaliDate, private val year: Counter, private val month: Counter,
    private val day: Counter, completion: Any?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        val last = if (year.intValue == currentYear && month.intValue == (today.month as Number).toInt()) {
            (today.day as Number).toInt()
        } else if (month.intValue <= 6) 31 else 30
        if (day.intValue > last) day.intValue = last
    }
}

/** A change of the picked date reaches onDateChanged, except the first value, which is only shown. */
class DateChangeEffect(
    private val first: MutableState<Any?>, private val onDateChanged: SuspendFunction3, private val year: Counter,
    private val month: Counter, private val day: Counter, completion: Any?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        if (first.value == true) {
            first.value = false
            return
        }
        onDateChanged.invoke(year.intValue, month.intValue, day.intValue)
    }
}

/** A wheel starts scrolled to its picked value. */
class ScrollToSelectionEffect(
    private val items: List<*>, private val selected: Any?, private val state: LazyListState, completion: Any?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        val index = items.indexOf(selected)
        if (index >= 0) state.scrollToItem(index)
    }
}

/**
 * A wheel's scrolling flag goes to ScrollToNearestItem: when it stops, the row
 * nearest its middle snaps there and is picked; the first stop (the start position) picks nothing.
 */
class SnapSelectionEffect(
    private val state: LazyListState, private val rowPx: Float, private val items: List<*>,
    private val first: MutableState<Any?>, private val selected: Any?, private val onSelect: Function1<Any?, Any?>,
    completion: Any?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        snapshotFlow { state.isScrollInProgress }.collect(ScrollToNearestItem(state, rowPx, items, first, selected, onSelect))
    }
}

/** material3's theme with the onboarding sheet's type scale (OnboardingSheetContent mode 1). */
object ThemeWrapper {
    /** MaterialTheme around the content; a colour scheme or shapes left null (mask bits 0 and 1) are the theme's own. */
    @JvmStatic
    @Composable
    fun wrap(colorScheme: ColorScheme? = null, shapes: Shapes? = null, typography: Typography, content: ComposableLambda) {
        MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes, typography) {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A style in the font family, at a packed font size (0 keeps the default one). */
    @JvmStatic
    fun textStyle(fontFamily: FontFamily, fontSize: Long): TextStyle = 
        TextStyle(fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp, fontFamily = fontFamily)

    /** The default type scale with its own title, body and label (large) styles. */
    @JvmStatic
    fun typography(titleLarge: TextStyle, bodyLarge: TextStyle, labelLarge: TextStyle): Typography =
        Typography(titleLarge = titleLarge, bodyLarge = bodyLarge, labelLarge = labelLarge)
}
