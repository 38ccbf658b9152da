package app.core

import android.util.Log
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.LayoutDirection
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.firebase.components.ComponentContainer
import java.util.Locale

/*
 * The supertypes and types that AppProcessHelper (an R8 grab-bag of library code) names and no other file holds.
 * The interfaces carry only the members AppProcessHelper overrides; nothing else implements or calls them.
 */

/** Glide's model loader factory: a loader built for the multi-loader factory, and its teardown. */
interface Factory {
    fun createHandle(service: MultiModelLoaderFactory): ModelLoader<*, *>
    fun cancel()
}

/** Compose's arrangement (its spacing and the positions it gives), a spacing in pixels and a nested scroll's drag. */
interface Measurer {
    fun spacingFor(scope: DensityScope, spacing: Int): Int
    fun getSpacing(): Float
    fun arrange(scope: DensityScope, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
    fun computeOffset(offset: Long, nestedScrollSource: Int, dispatcher: LambdaDispatcher): Long
}

/** A text range around an offset, a bytes copy and a modifier. */
interface Cache {
    fun getCacheKey(canvas: TextLayoutResult, offset: Int): Long
    fun copyBytes(offset: Int, length: Int, source: ByteArray): ByteArray
    fun getModifier(): androidx.compose.ui.Modifier
}

/** Firebase's component factory, protobuf's message info factory and Retrofit's body converter. */
interface Provider {
    fun provide(container: ComponentContainer): Any?
    fun getMessageInfo(clazz: Class<*>): Any?
    fun isMessageType(clazz: Class<*>): Boolean
    fun toResponseBody(body: Any?): Any?
}

/** A suspend block run with an offset, and a capability check. */
interface Formatter {
    fun runSuspend(offset: Long, lambda: OffsetSumLambda, continuation: Continuation2<*>?): Any?
    fun isSupported(): Boolean
}

/** Compose's platform locale delegate: the current locales, a language tag parsed (PlatformHelper holds one). */
interface PlatformImpl {
    fun createLocaleList(): LocaleList
    fun parseLocale(languageTag: String): Locale
}

/** Compose's platform locale delegate and lifecycle hooks. */
interface Delegate : PlatformImpl {
    fun reset(lifecycle2: Lifecycle2)
    fun onCreate(lifecycle2: Lifecycle2)
    fun onStart()
}

/** A process's details: its name, pid, importance and whether it is the app's default process. */
abstract class ProcessKey

class ProcessDetails(
    @JvmField val processName: String,
    @JvmField val pid: Int,
    @JvmField val importance: Int,
    @JvmField val defaultProcess: Boolean
) : ProcessKey()

/** Builds ProcessDetails; initFlags has one bit per set field (1 pid, 2 importance, 4 defaultProcess). */
class ProcessDetailsBuilder {
    @JvmField var processName: String? = null
    @JvmField var pid = 0
    @JvmField var importance = 0
    @JvmField var defaultProcess = false
    @JvmField var initFlags: Byte = 0

    fun build(): ProcessDetails {
        val name = processName
        check(initFlags.toInt() == 7 && name != null) { "Missing required properties" }
        return ProcessDetails(name, pid, importance, defaultProcess)
    }
}

/** Compose's PaddingValues: start, top, end and bottom in dp. */
class ColorScheme2(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** Material3's text field paddings in dp: the sides (16) and a supporting text's top (4). */
object LayoutUtils {
    @JvmField val horizontalPadding = 16f
    @JvmField val verticalPadding = 4f
}

/** An action of the given kind (only its kind is named). */
class IndexedAction(@JvmField val kind: Int)

/** A size argument (only its type is named). */
class ArgHolder

/** The process details' log: each message to logcat at debug level. */
object Logger {
    /** log(message) in its default-arguments form: level and mask are the defaults' call. */
    @JvmStatic
    fun log(logger: Logger, message: String, level: Int, mask: Int) {
        Log.d("ProcessDetails", message)
    }
}
