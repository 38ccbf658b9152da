/*
 * Holds three untyped fields, handle, holder and cache, whose contents depend on which constructor
 * built the instance. Each method casts the fields back to the types one particular constructor
 * stored. A method called on an instance built by a different constructor fails with a cast
 * exception. The pairs are: createViewModel with the ViewModelStore constructor, isReady with the
 * LiveDataValue constructor, execute with the ExecutorService constructor, and tracker and
 * resourceFile with a Context-only handle or holder.
 */
package app.core

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class ComponentHolder {
    @JvmField
    val handle: Any?

    @JvmField
    var holder: Any? = null

    @JvmField
    var cache: Any? = null

    constructor(context: Context?, mode: Int) {
        when (mode) {
            7 -> {
                val factory = Executors.defaultThreadFactory()
                // One core thread, at most one thread and an unbounded queue, so tasks run one at
                // a time in the order they were submitted.
                val executor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), factory)
                // Lets the single thread end after 60 idle seconds, so no thread is kept alive
                // between bursts of work.
                executor.allowCoreThreadTimeOut(true)
                // The unconfigurable wrapper hides the ThreadPoolExecutor, so holders of the
                // service cannot resize it.
                val service = Executors.unconfigurableExecutorService(executor)
                val provider = PackageInfoProvider(context, 5)
                holder = context
                handle = service
                cache = provider
            }
            else -> handle = context
        }
    }

    /**
     * Checks settings.target before any field is assigned; handle starts as an empty list.
     */
    constructor(settings: ClientSettings) {
        Checks.requireNonNull(settings.target)
        handle = ArrayList<Any?>()
        holder = TaskWrapper(this, settings.listener)
        cache = settings
    }

    constructor(key: String?, label: String?, data: ByteArray?) {
        holder = data
        handle = key
        cache = label
    }

    /**
     * Measures the text with an anti-aliased Paint that uses the style's typeface and size;
     * getTextBounds reports left and top relative to the baseline origin, so top is usually
     * negative.
     */
    constructor(text: String, style: FontSpec) {
        holder = text.toCharArray()
        handle = style
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = style.typeface as Typeface?
        paint.textSize = style.size
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        cache = TextBounds(rect.left, rect.top, rect.width(), rect.height(), 1)
    }

    constructor(holder: ViewModelStore, handle: ViewModelProvider.Factory, cache: CreationExtras) {
        this.holder = holder
        this.handle = handle
        this.cache = cache
    }

    /**
     * handle posts to the main thread, while execute hands runnables to the wrapped service.
     */
    constructor(service: ExecutorService) {
        handle = Handler(Looper.getMainLooper())
        cache = PostTask(2, this)
        holder = ExecutorWrapper(service)
    }

    /**
     * cache keeps the value the source held at construction, so isReady can later compare by
     * identity.
     */
    constructor(source: LiveDataValue<*>, parent: ComponentHolder?) {
        holder = source
        handle = parent
        cache = source.value
    }

    fun execute(runnable: Runnable?) {
        (holder as ExecutorWrapper).execute(runnable)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> createViewModel(cls: KClass<T>, key: String): T {
        // Reuse the model already stored under this key when it has the requested type
        val store = holder as ViewModelStore
        // A missing key yields null, and isInstance(null) is false, so an absent model falls
        // through to creation.
        val existing = store[key]
        val matches = cls.isInstance(existing)
        val factory = handle as ViewModelProvider.Factory

        if (matches) {
            if (factory is SavedStateViewModelFactory) {
                factory.onRequery(existing!!)
            }
            return existing as T
        }
        // The extras are copied, so adding VIEW_MODEL_KEY does not change the caller's extras.
        val extras = MutableCreationExtras(cache as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key

        // Try the factory's creation signatures from newest to oldest
        val created = try {
            factory.create(cls, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(cls.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(cls.java)
            }
        }

        // Storing the new model clears the one it replaces
        store.put(key, created)

        return created
    }

    /**
     * Returns false while the observed value still equals the cached one and there is no ready parent.
     */
    fun isReady(): Boolean =
        !((holder as MutableLiveDataValue<*>).value === cache && ((handle as ComponentHolder?)?.isReady() != true))

    /**
     * Lazily builds the tracker under a lock on this instance; the first call gets the manager
     * from the Context in handle, installs the provider and creates the tracker, and later calls
     * return the tracker held in cache.
     */
    fun tracker(): TagTracker? {
        synchronized(this) {
            if ((holder as TagManagerHolder?) == null) {
                val tagManager = TagManagerHolder.getInstance(handle as Context)
                holder = tagManager
                ConfigHolder.provider = DefaultProvider(12)
                if (!tagManager.initialized) {
                    val flag = TagFlags.version
                    val first = flag.get() as String
                    val second = flag.get() as String
                    tagManager.initialized = true
                }
                cache = (holder as TagManagerHolder).createTracker()
            }
        }
        return cache as TagTracker?
    }

    /**
     * A null str gives the file name "resource_null"; holder must be a Context.
     */
    fun resourceFile(str: String?): File = File((holder as Context).getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_$str")


    companion object {
        // Copies the stream in 1024-byte chunks until read returns -1. A read error is logged and
        // the bytes read so far are returned. A close error returns null even when every byte was
        // read, because the return inside finally wins. A 2500-byte stream, for example, needs at
        // least three reads.
        @JvmStatic
        fun readBytes(inputStream: InputStream): ByteArray? {
            val baos = ByteArrayOutputStream()
            try {
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // The also block stores each read count before it is compared with -1.
                while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                    baos.write(buffer, 0, bytesRead)
                }
            } catch (e: IOException) {
                ComposeHelpers.logError("Failed to read the resource from disk")
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    ComposeHelpers.logError("Error closing stream for reading resource from disk")
                    return null
                }
            }
            return baos.toByteArray()
        }
    }
}
