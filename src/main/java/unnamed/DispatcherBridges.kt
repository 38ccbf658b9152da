@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.core.ItemProvider
import app.core.UiHelpers

// Members LambdaDispatcher calls under other names than the classes it names hold.

/** A captured float's and value's element, as the grab-bag reads them (Ref.FloatRef, Ref.ObjectRef). */
var kotlin.jvm.internal.Ref.FloatRef.value: Float
    get() = element
    set(v) {
        element = v
    }

val kotlin.jvm.internal.Ref.ObjectRef<Any?>.value: Any? get() = element

/** MutableFloatState's floatValue, set. */
fun androidx.compose.runtime.MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

/** trySend of a drag event. */
fun kotlinx.coroutines.channels.SendChannel<Any?>.trySendEvent(event: Any?) = trySend(event)

/** A boxed offset's packed value. */
val app.core.OffsetUtils.packed: Long get() = packedValue

/** The lazy layout item provider's members (itemCount, getKey, getIndex) under the app's ItemProvider. */
fun ItemProvider.itemCount(): Int = getItemCount()

fun ItemProvider.keyAt(index: Int): Any? = getItemKey(index)

fun ItemProvider.indexOf(key: Any?): Int = indexOfItem(key)

/** VelocityTracker.addPointerInputChange, as the drag lambda names it. */
fun UiHelpers.Companion.addPosition(tracker: VelocityTracker, change: PointerInputChange) =
    tracker.addPointerInputChange(change)

/** RectangleShape. */
val UiHelpers.Companion.rectangle: Shape get() = RectangleShape

/** subcompose with a composable lambda the runtime made. */
fun SubcomposeMeasureScope.subcompose(slotId: Any?, content: ComposableLambda): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)

/** Updater.set of a layout node's compound key hash (NodeUpdates.applyHash). */
object KeyHashUpdater {
    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        NodeUpdates.applyHash(hash, composer, value, setter)
}

/** A tab's title, drawn in the theme's body style. */
class IndexedLambdaDispatcher(
    private val title: String?,
    private val selection: Any?,
    private val index: Int,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        repackaged.TextViews.text(
            title ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer as Composer, 0, 0, 65534
        )
        return Unit
    }
}
