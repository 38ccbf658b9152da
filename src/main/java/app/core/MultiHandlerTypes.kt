package app.core

import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.bumptech.glide.load.Options
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.Serializable
import java.util.regex.Pattern

/*
 * The supertypes and types that MultiHandler (an R8 grab-bag of library code) names and no other file holds.
 * The interfaces carry only the members MultiHandler overrides; nothing else implements or calls them.
 */

/** A capability check and a cache clear. */
interface Capability {
    fun isSupported(): Boolean
    fun clear()
}

/** Release hooks. */
interface Closer {
    fun dispose()
    fun flush()
    fun onDestroy()
    fun onDetach()
}

/** gRPC's byte marshaller of a value (to bytes, and a status code parsed back). */
interface Codec {
    fun toBytes(value: Serializable?): ByteArray
    fun parseStatusCode(statusBuffer: ByteArray): Any?
}

/** Glide's resource encoder: the resource written to a file, and its encode strategy. */
interface Encoder {
    fun write(value: Any?, file: File, options: Options?): Boolean
    fun sizeOf(encodeOptions: Options?): Int
}

/** Play services' API calls answered by a task, and a task continuation. */
interface Fetcher {
    fun open(source: SourceSpec?, params: RequestParams?): Task<*>
    fun openWithArgs(sourceSpec: SourceSpec?, openConfig: OpenConfig?, bundle: Bundle?): Task<*>
    fun complete(obj: Any?): LocationTask
}

/** Factories: a logger by tag, a database open helper from its configuration, a cached file by key. */
interface Loader {
    fun getLogger(tag: String?): Logger2
    fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper
    fun resolveFile(database: Key2?): File?
}

/** Compose's key mapping, content scale and clip shape. */
interface Parser {
    fun translateKey(event: KeyEvent): Int
    fun computeScale(src: Long, dst: Long): Long
    fun measure(size: Long, layoutDirection: LayoutDirection, density: DensityScope): ValueProvider
}

/** Readers: a sample stream's read, a bytes copy out of a source, a sample size. */
interface Reader {
    fun read(cacheKey: ClientOptions?, dataSource: ReadBuffer, position: Int): Int
    fun transfer(source: SourceReader, length: Int, sourceBuffer: Any?, offset: Int): Int
    fun getSampleSize(longNonce: Long): Int
}

/** Listener hooks of a registry. */
interface Writer {
    fun onRegistered(key: Key2?, holder: DrawerHolder?)
    fun onEvent(i: Int, obj: Any?)
    fun onRemoved(item: Any?)
}

/** What a Play services call opens (only its type is named). */
class SourceSpec

/** The options of a Play services call with arguments (only its type is named). */
class OpenConfig

/** A sample stream's read buffer: its flags. */
class ReadBuffer {
    @JvmField
    var state = 0
}

/** A failed Play services call: ApiException with the status code. */
class ErrorStatus(code: Int) : ApiException(Status(code))

/** okio's Buffer under the copy's name, its byte count kept in a field as the copy reads it. */
class Buffer2 {
    private val buffer = okio.Buffer()

    @JvmField
    var size = 0L

    fun writeByte(b: Int): Buffer2 {
        buffer.writeByte(b)
        size = buffer.size
        return this
    }

    fun writeUtf8(s: String): Buffer2 {
        buffer.writeUtf8(s)
        size = buffer.size
        return this
    }

    fun readByteArray(byteCount: Long): ByteArray = buffer.readByteArray(byteCount).also { size = buffer.size }
}

/** A buffer with the capacity it may grow to. */
class BufferPool(@JvmField val buffer: Buffer2, @JvmField val capacity: Int)

/** The logger that drops everything (SLF4J's NOP logger). */
object Loggers {
    @JvmField
    val NOOP: Logger2 = object : Logger2 {
        override fun verbose(message: String?) {}
        override fun logCode(code: Int?, message: Any?) {}
        override fun warnWithTag(o: Any?, tag: String?) {}
        override fun debug(message: String?) {}
        override fun info(message: String?) {}
        override fun warn(vararg messages: Any?) {}
        override fun errorWithTag(o: Any?, tag: String?) {}
        override fun error(message: String?) {}
        override fun logException(e: Exception?) {}
        override fun traceWithTag(o: Any?, tag: String?) {}
        override fun trace(vararg messages: Any?) {}
        override fun errorWith(message: String?, e: Exception?) {}
        override fun logFormatted(tag: Any?, format: String?, value: Any?) {}
        override fun fatal(o: Any?) {}
        override fun fatalThrowable(t: Throwable?) {}
    }
}

/** Compose's Key values of the arrow keys (left, right, up, down), the key code in the high half. */
object KeyCodes {
    @JvmField val KEY_1 = MiscUtils.packToLong(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val KEY_2 = MiscUtils.packToLong(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val KEY_3 = MiscUtils.packToLong(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val KEY_4 = MiscUtils.packToLong(KeyEvent.KEYCODE_DPAD_DOWN)
}

/**
 * Compose foundation's common key mapping (its internal defaultKeyMapping, the left-out CacheHolder2's
 * `cache`), reached by reflection: a key event's text command as its ordinal plus one, 0 for none.
 */
object DefaultKeyMapping {
    private val mapping by lazy {
        Class.forName("androidx.compose.foundation.text.KeyMappingKt").getMethod("getDefaultKeyMapping").invoke(null)
    }
    private val map by lazy {
        Class.forName("androidx.compose.foundation.text.KeyMapping").getMethod("map-ZmokQxo", KeyEvent::class.java)
    }

    @JvmStatic
    fun translateKey(event: KeyEvent): Int = ((map.invoke(mapping, event) as Enum<*>?)?.ordinal ?: -1) + 1
}

/** Text as a literal pattern (regex quoting). */
object Escapes {
    @JvmStatic
    fun escape(str: String): String = Pattern.quote(str)
}
