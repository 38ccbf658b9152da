package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import unnamed.ComposableRenderer

/**
 * R8's name of kotlinx.coroutines' delay, as the screens' coroutines call it, of foundation's Canvas, and
 * of the script runtime's conversion of a statement to a value.
 */
object OrderComposables {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** foundation's Canvas: a drawing of the modifier's size (its restart is ComposableLambdaWrapper 4). */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    /**
     * The order's state (OrderScreen draws it above the payment methods): loading, the failure, or the
     * product, price, tax and total. Its restart group is written out so that it restarts through
     * ComposableRenderer kind 12.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    @Suppress("UNCHECKED_CAST")
    fun OrderContent(viewModel: OrderViewModel) {
        val composer = currentComposer.startRestartGroup(1447230891)
        // Read here, so that a new state restarts this group.
        val state = viewModel._orderStateFlow.collectAsState().value
        OrderDetails(state)
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 12, viewModel) as (Composer, Int) -> Unit)
    }

    /** A command statement becomes its invocation (arguments converted in turn), a plain one its value. */
    @JvmStatic
    fun toJsValue(statement: Statement): JsValue2 {
        val id = statement.commandId
        if (id != null) return JsFunctionValue(id, statement.arguments.map { toJsValue(it) })
        return when (val value = statement.value) {
            null -> JsValue2.UNDEFINED
            is String -> ScriptString(value)
            is Number -> ScriptNumber(value.toDouble())
            is Boolean -> ScriptBoolean(value)
            else -> throw IllegalArgumentException("Unsupported statement value $value")
        }
    }
}
