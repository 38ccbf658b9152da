/*
 * Acts as a one-argument function whose behavior is picked by kind, with each branch casting the
 * six captured values to the types it needs. Kind 0 places measured items in a box, kind 1 draws a
 * rounded square and a partial path, kind 2 adds five row blocks to a list, kind 3 sets sheet
 * semantics actions, kind 4 wires a player to a lifecycle and returns a disposer, and any other
 * kind maps a drag delta to a callback value.
 */
package app.core

import android.graphics.Path

import androidx.media3.exoplayer.ExoPlayer

import kotlin.jvm.internal.Lambda
import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import unnamed.TripleCaptureLambda

class ComposeLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val captured6: Any?,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any?> {

    /**
     * Returns Unit in every branch except kind 4. A captured value of the wrong type for the
     * chosen kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // i walks the alignment list in step with the array, so the list needs at least as
                // many entries as there are placeables; a null placeable fails the non-null cast.
                var i = 0
                val qf = p1 as PlacementContext
                val placeables = captured1 as Array<MeasuredItem?>
                for (rf in placeables) {
                    val align = (captured2 as List<*>)[i] as Alignment2
                    BoxLayout.place(
                        qf, rf as MeasuredItem, align,
                        (captured3 as LayoutDirectionHolder).layoutDirection,
                        (captured4 as ValueHolder2).value,
                        (captured5 as ValueHolder2).value,
                        (captured6 as BoxPolicy).alignment
                    )
                    i++
                }
                return Unit
            }
            1 -> {
                val g1 = p1 as CanvasScope
                // The stroke width is floored to whole pixels, e.g. 2.6px becomes 2.0, and f2 is
                // half of it.
                val f = floor(g1.toPx(DrawDimens.strokeWidth).toDouble()).toFloat()
                val a4 = ((captured1 as ObservableValue).value as ColorValue).value
                val a41 = ((captured2 as ObservableValue).value as ColorValue).value
                val f1 = g1.toPx(DrawDimens.cornerRadius)
                val f2 = f / 2.0f
                val o1 = StrokeStyle(f, 0.0f, 0, 0, 30)
                // Drawing stays in a d by d square at the origin, d being the canvas's smaller
                // side.
                val d = PackedSize.getMinDimension(g1.size())
                val c = ColorValue.equalsColor(a4, a41)
                val a2 = FillStyle.instance
                // When the fill and border colors are equal, one full-size filled rounded square
                // is enough.
                if (c) {
                    DrawDefaults.drawRoundRect(g1, a4, 0L, GeometryMath.packSize(d, d), CornerMath.radius(f1, f1), a2, 226)
                } else {
                    // Otherwise the fill is inset by the stroke width and the border is stroked
                    // half a width in; e.g. d=20, f=2, radius 3 gives a 16x16 fill at (2,2) with
                    // radius 1 and an 18x18 stroke at (1,1) with radius 2.
                    val e = IntStateFactory.packOffset(f, f)
                    val f3 = d - 2 * f
                    val e1 = GeometryMath.packSize(f3, f3)
                    // Clamped so a corner radius smaller than the stroke width never becomes
                    // negative.
                    val f4 = maxOf(0.0f, f1 - f)
                    DrawDefaults.drawRoundRect(g1, a4, e, e1, CornerMath.radius(f4, f4), a2, 224)
                    val e2 = IntStateFactory.packOffset(f2, f2)
                    val f5 = d - f
                    val e3 = GeometryMath.packSize(f5, f5)
                    val c1 = f1 - f2
                    DrawDefaults.drawRoundRect(g1, a41, e2, e3, CornerMath.radius(c1, c1), o1, 224)
                }
                val a42 = ((captured3 as ObservableValue).value as ColorValue).value
                val floatValue = ((captured4 as ObservableValue).value as Number).toFloat()
                val floatValue1 = ((captured5 as ObservableValue).value as Number).toFloat()
                val o2 = StrokeStyle(f, 0.0f, 2, 0, 26)
                val d1 = PackedSize.getMinDimension(g1.size())
                // Under lerp the three points move with floatValue1: at 0 they are (0.2,0.5),
                // (0.4,0.7) and (0.8,0.3) of d1, and at 1 they are (0.2,0.5), (0.5,0.5) and
                // (0.8,0.5), a flat line.
                val u = GeometryMath.lerp(0.4f, 0.5f, floatValue1)
                val u1 = GeometryMath.lerp(0.7f, 0.5f, floatValue1)
                val u2 = GeometryMath.lerp(0.5f, 0.5f, floatValue1)
                val u3 = GeometryMath.lerp(0.3f, 0.5f, floatValue1)
                val ab = captured6 as CheckPathCache
                (ab.checkPath as PathWrapper).reset()
                val a43: PathHandle = ab.checkPath
                val g2 = a43 as PathWrapper
                g2.path.moveTo(0.2f * d1, u2 * d1)
                val a44 = g2.path
                a44.lineTo(u * d1, u1 * d1)
                a44.lineTo(0.8f * d1, d1 * u3)
                val b = ab.pathMeasure
                // The measure needs the underlying android.graphics.Path, so only a PathWrapper
                // handle is accepted.
                val a45: Path?
                if (a43 != null) {
                    if (a43 !is PathWrapper) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    a45 = a43.path
                } else {
                    a45 = null
                }
                b.measure.setPath(a45, false)
                val gd = ab.segmentPath
                (gd as PathWrapper).reset()
                b.getSegment(0.0f, b.measure.length * floatValue, gd)
                g1.drawPath(ab.segmentPath, a42, 1.0f, o2, null, 3)
                return Unit
            }
            2 -> {
                val rb = p1 as ListBuilderScope
                // captured2 is shared by all five rows, while the other holders give one row each,
                // with index 0 to 4.
                val first = captured1 as MutableValueHolder
                val p = captured2 as MutableValueHolder
                ListBuilderHelpers.addItem(rb, ComposableBlock(-1137298818, true, RowContent(first, p, 0)))
                ListBuilderHelpers.addItem(rb, ComposableBlock(-56217355, true, RowContent(captured3 as MutableValueHolder, p, 1)))
                ListBuilderHelpers.addItem(rb, ComposableBlock(-614201418, true, RowContent(captured4 as MutableValueHolder, p, 2)))
                ListBuilderHelpers.addItem(rb, ComposableBlock(-1172185481, true, RowContent(captured5 as MutableValueHolder, p, 3)))
                ListBuilderHelpers.addItem(rb, ComposableBlock(-1730169544, true, RowContent(captured6 as MutableValueHolder, p, 4)))
                return Unit
            }
            3 -> {
                val c = p1 as SemanticsReceiver
                // Dismiss is always set, labeled by captured2 and wrapping the captured5 callback.
                val kx = CallbackLambda(captured5 as Function0<*>, 9)
                c.set(SheetActionKeys.dismissAction, LabeledAction(captured2 as String, kx))
                val g1 = captured1 as SheetStateHolder
                val value = (g1.draggable.currentValueState as StateCell).value as SheetPosition
                val g2 = SheetPosition.PartiallyExpanded
                val o1 = captured6 as CoroutineScope
                // A partially expanded sheet gets an expand action; otherwise a collapse action is
                // offered only when a PartiallyExpanded anchor exists, and with neither case no
                // second action is set.
                if (value == g2) {
                    val y = TripleCaptureLambda(g1, o1, g1, 19)
                    c.set(SheetActionKeys.expandAction, LabeledAction(captured3 as String, y))
                } else if (g1.draggable.anchors().anchorMap.containsKey(g2)) {
                    val tm = SheetCallback(g1, 2, o1)
                    c.set(SheetActionKeys.collapseAction, LabeledAction(captured4 as String, tm))
                }
                return Unit
            }
            4 -> {
                p1 as EffectScope
                val player = captured1 as ExoPlayer?
                val p = captured3 as MutableValueHolder
                val observer = LifecycleObserverAdapter2(player, 4, p)
                val ci = PlaybackStateListener(
                    player,
                    captured4 as MutableValueHolder,
                    captured5 as MutableValueHolder,
                    p,
                    captured6 as MutableValueHolder
                )
                // A null player skips the listener and prepare, but the lifecycle observer is
                // still added and handed to the disposer.
                if (player != null) {
                    val impl = player as PlayerImpl
                    impl.listeners.add(ci)
                    impl.prepare()
                }
                val d = captured2 as LifecycleHost
                d.lifecycle.addObserver(observer)
                return PlayerEffectDisposer(d, observer, player, ci)
            }
            else -> {
                // The delta and any pending amount in rc1 are added to rc, and rc1 is zeroed so
                // the pending amount counts only once.
                val floatValue = (p1 as Number).toFloat()
                val rc = captured1 as FloatCell
                val f = rc.getFloat() + floatValue
                val rc1 = captured2 as FloatCell
                rc.setFloat(rc1.getFloat() + f)
                rc1.setFloat(0.0f)
                val i1 = rc.getFloat()
                val yq = captured3 as FloatHolder
                val a2 = yq.value
                val yq2 = captured4 as FloatHolder
                // Only the reported value is clamped to the captured3..captured4 bounds, while rc
                // stays unclamped. Its position within the bounds maps onto bd's range; e.g. rc
                // 10, delta 5 and pending 2 give 17, bounds 0..20 give 0.85, and range 100..200
                // gives 185.
                val l1 = RangeMath.clamp(i1, a2, yq2.value)
                val value = (captured5 as ObservableValue).value as (Any?) -> Any?
                val a3 = yq.value
                val a4 = yq2.value
                val bd: RangeBase = captured6 as FloatRangeImpl
                value.invoke(
                    GeometryMath.lerp(
                        (bd.lower() as Number).toFloat(),
                        (bd.upper() as Number).toFloat(),
                        FractionMath.fraction(a3, a4, l1)
                    )
                )
                return Unit
            }
        }
    }
}
