package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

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
