package app.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.media3.datasource.BitmapUtil
import java.io.IOException
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.material.resources.MaterialResources
import kotlinx.coroutines.CoroutineScope

/**
 * R8's grab-bag name: Compose's AnimatedContent over an int state, RoundRect.isEmpty, kotlinx.coroutines' withTimeoutOrNull
 * and material's MaterialResources.getDimensionPixelSize.
 */
object AnimatedContentComposable {
    @JvmStatic
    fun animatedContent(targetState: Int, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?,
            label: String?, contentKey: Function1<*, *>?, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        AnimatedContentCall.animatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content,
            composer, changed, defaults)

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)

    /** Compose runtime's composeRuntimeError: an internal state the runtime never expects. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message)."
    )

    /** Compose's RoundRect.isEmpty: no area between its edges. */
    @JvmStatic
    fun isEmptyRect(rect: RoundedRectangle): Boolean = rect.left >= rect.right || rect.top >= rect.bottom

    /** Material's MaterialResources.getDimensionPixelSize: the attribute's size, also through a theme attribute. */
    @JvmStatic
    fun readDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int =
        MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue)

    /** media3's BitmapUtil.decode: the first length bytes decoded, no larger than the given dimension (-1: any). */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(data: ByteArray, length: Int, options: BitmapFactory.Options?, maximumOutputDimension: Int): Bitmap =
        BitmapUtil.decode(data, length, options, maximumOutputDimension)
}
