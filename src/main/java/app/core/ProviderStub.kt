/*
 * Bundles many small interface implementations behind one class, where kind is the only state and
 * a few methods branch on it. The media-DRM methods mostly throw. The codec methods forward to the
 * platform MediaCodecList, and isSecureDecoderSupported answers from two strings alone. serialize
 * and deserialize are inverse halves of one compact timeout text: a number followed by one unit
 * letter. Other members turn GIF drawables into bytes, check sockets for Conscrypt, build
 * executors and fetch an installation id and token pair, while the companion runs batches of
 * suspend blocks and builds paths from strings.
 */
package app.core

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException
import android.util.SparseIntArray
import io.sentry.android.core.r
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import kotlinx.coroutines.tasks.await

/**
 * kind picks behaviour only in a few methods. In close2, createTrackOutput and reset, 12 throws
 * UnsupportedOperationException and anything else is a no-op or a NullTrackOutput. In write, 13
 * closes a stream and anything else shuts down an executor. In toString, 16 gives a fixed name.
 */
class ProviderStub(val kind: Int) :
    CodecProvider, DrmCallback, ValueProvider2, SessionManager, Decoder, LicenseSource, KeyLoader, FileCodec, ResultCallback4, Transformer, ValueConverter, RecorderListener, ConfigSource, SessionTracker, HandlerBase {
    private fun clear() {}

    private fun handleEvent(jb: SeekMap) {}

    override fun close2(jb: SeekMap) {
        when (kind) {
            12 -> {
                throw UnsupportedOperationException()
            }

            else -> return
        }
    }

    override fun provideKeyResponse(bs: ByteArray, bs1: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun supportsFormat(s: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun closeSession(bs: ByteArray) {
        throw IllegalStateException()
    }

    override fun createKeyRequest(
        bs: ByteArray?, list: List<*>?, i1: Int, map: HashMap<*, *>?
    ): DrmRequest {
        throw IllegalStateException()
    }

    override fun getMaxConcurrentSessions(): Int {
        return 1
    }

    override fun createTrackOutput(i1: Int, i2: Int): TrackOutput {
        when (kind) {
            12 -> {
                throw UnsupportedOperationException()
            }

            else -> return NullTrackOutput()
        }
    }

    override fun createDecorationShape(l: Long, a1: LayoutDirection, w: DensityScope): ValueProvider {
        // f is foundation's MaxSupportedElevation (30.dp; the app's Dimens has no field for it)
        // in whole pixels. It moves the second edge to -f and adds f to the fourth.
        val f = w.spToPx(30f).toFloat()
        return ValueHolder(
            Rect2(
                0f, -f, PackedSize.getHeight(l), PackedSize.getWidth(l) + f
            )
        )
    }

    override fun readFrom(ds: ContentEvent): Any? {
        return null
    }

    override fun onRecordSaved(l: Long, s: String) {}

    override fun get2(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun restoreKeys(s: String?, bs: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    fun onAttach(activity: Activity) {}

    /**
     * Fetches the token first and the id second, each in its own try, so a failure in one still
     * lets the other be read. A failed step is logged through r.s and leaves its field as the
     * empty string, and a failed cast of pa lands in the same catch. The pair is built as (id,
     * token), so the first value is the id even though it is fetched second.
     */
    suspend fun fetchInstallationId(pa: InstallationProvider): KeyValuePair {
        var str = ""
        try {
            val ft = (pa as Installations).getToken(false)
            val a1 = ft.await()
            str = (a1 as InstallationToken).token
        } catch (e2: Exception) {
            r.s(
                "InstallationId",
                "Error getting authentication token.",
                e2
            )
        }
        var name = ""
        try {
            val ft = (pa as Installations).getId()
            name = ft.await() as String
        } catch (e1: Exception) {
            r.s(
                "InstallationId",
                "Error getting Firebase installation id .",
                e1
            )
        }
        return KeyValuePair(name, str)
    }

    fun getCachedArrays(): Array<SparseIntArray>? {
        return null
    }

    fun getPrimaryArrays(): Array<SparseIntArray>? {
        return null
    }

    fun getRecordArrays(): Array<SparseIntArray>? {
        return null
    }

    fun getSignatures(manager: PackageManager, value: String): Array<Signature> {
        // getPackageInfo throws PackageManager.NameNotFoundException when value names no installed
        // package, and that exception is not caught here.
        val packageInfo = manager.getPackageInfo(value, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    fun getActivityArrays(activity: Activity?): Array<SparseIntArray>? {
        return null
    }

    override fun onDispose() {}

    override fun getType(): Class<*> {
        return InputStream::class.java
    }

    override fun write(o: Any?) {
        when (kind) {
            13 -> {
                (o as InputStream).close()
                return
            }

            else -> {
                ((o as Executor) as ExecutorService).shutdown()
                return
            }
        }
    }

    override fun isSocketSupported(socket: SSLSocket): Boolean {
        // Because of the &&, Conscrypt.isConscrypt is only reached when ProviderFlags.available is
        // true.
        return ProviderFlags.available && Conscrypt.isConscrypt(socket)
    }

    override fun onResult(o: Any?) {}

    override fun createExecutor(): ExecutorService {
        // A cached pool creates threads on demand and reuses idle ones; each thread is named from
        // the given pattern through ThreadFactories.
        return Executors.newCachedThreadPool(ThreadFactories.newThreadFactory("grpc-okhttp-%d"))
    }

    // Encodes a nanosecond timeout using the largest unit that keeps the value short.
    override fun serialize(serializable: Serializable): String {
        val nanos: Long = serializable as Long
        val scale = TimeUnit.NANOSECONDS
        if (nanos < 0) {
            throw IllegalArgumentException("Timeout too small")
        }
        // Each branch is taken while the value in its unit stays below 100000000, so there are at
        // most eight digits and the text fits the nine-character limit that deserialize checks.
        // The conversions truncate, so remainders smaller than the chosen unit are dropped.
        // Example: 150000000 ns is not below 100000000 but is below 100000000000, so it becomes
        // 150000 plus "u", giving "150000u".
        if (nanos < 100000000L) {
            return nanos.toString() + "n"
        } else if (nanos < 100000000000L) {
            return scale.toMicros(nanos).toString() + "u"
        } else if (nanos < 100000000000000L) {
            return scale.toMillis(nanos).toString() + "m"
        } else if (nanos < 100000000000000000L) {
            return scale.toSeconds(nanos).toString() + "S"
        } else if (nanos < 6000000000000000000L) {
            return scale.toMinutes(nanos).toString() + "M"
        } else {
            // Hours are reached only from 6000000000000000000 ns (100000000 minutes) upward, and
            // even Long.MAX_VALUE gives just seven digits of hours.
            return scale.toHours(nanos).toString() + "H"
        }
    }

    override fun cancel() {}

    override fun calculateScale(l: Long, l1: Long): Long {
        // Takes the larger of the two per-axis ratios of l1 over l and uses it for both axes, so l
        // scaled by it is at least l1 on each axis. Example: l with height 100 and width 200
        // against l1 with height 300 and width 400 gives ratios 3 and 2, so pack(3, 3).
        val max = maxOf(
            PackedSize.getHeight(l1) / PackedSize.getHeight(l),
            PackedSize.getWidth(l1) / PackedSize.getWidth(l)
        )
        return ScaleFactors.pack(max, max)
    }

    override fun getCodecInfo(i1: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i1)
    }

    override fun getKeyStatus(bs: ByteArray?): Map<*, *>? {
        throw IllegalStateException()
    }

    override fun getFilePath(): String? {
        return null
    }

    override fun getLicenseInfo(): LicenseInfo {
        throw IllegalStateException()
    }

    override fun handleMessage(h: SourceReader, i1: Int, o: Any?, i2: Int): Int {
        val v = o as Void?
        h.skip(i1.toLong())
        return 0
    }

    override fun read(file: File): Any {
        // The FileInputStream is opened before the call, so a missing or unreadable file fails
        // here with FileNotFoundException.
        return io.sentry.config.a_2.E(file, FileInputStream(file))
    }

    override fun isSecureDecoderSupported(
        s: String?, s1: String?, capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // Only s equal to "secure-playback" together with s1 equal to "video/avc" gives true.
        // capabilities is ignored, and a null string compares unequal.
        return "secure-playback" == s && "video/avc" == s1
    }

    override fun openSession(bs: ByteArray?): CryptoSession {
        throw IllegalStateException()
    }

    override fun createMediaCrypto(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    // Parses a timeout such as "100m" into nanoseconds.
    override fun deserialize(s: String): Any {
        // Example: "100m" splits into 100 and 'm' and returns 100000000 ns. "" fails the first
        // check and a ten-character string fails the second. A lone unit letter leaves an empty
        // number, which toLong rejects with NumberFormatException, as it does any non-digit before
        // the unit.
        Coerce.checkArgument(s.length > 0, "empty timeout")
        Coerce.checkArgument(s.length <= 9, "bad timeout format")
        val value = s.substring(0, s.length - 1).toLong()
        val charAt = s[s.length - 1]
        val l =
            if (charAt == 'H') TimeUnit.HOURS.toNanos(
                value
            ) else if (charAt == 'M') TimeUnit.MINUTES.toNanos(
                value
            ) else if (charAt == 'S') TimeUnit.SECONDS.toNanos(
                value
            ) else if (charAt == 'u') TimeUnit.MICROSECONDS.toNanos(
                value
            ) else if (charAt == 'm') TimeUnit.MILLISECONDS.toNanos(
                value
            ) else if (charAt == 'n') value
            else {
                // Unit letters are case-sensitive: 'M' is minutes while 'm' is milliseconds,
                // matching what serialize emits.
                throw IllegalArgumentException("Invalid timeout unit: $charAt")
            }
        return l
    }

    override fun setListener(nv: Canvas3) {}

    override fun toString(): String {
        when (kind) {
            16 -> return "EmptyConsumer"
            else -> return super.toString()
        }
    }

    override fun removeKeys(bs: ByteArray?, bs1: ByteArray?) {
        throw IllegalStateException()
    }

    override fun reset() {
        when (kind) {
            12 -> {
                throw UnsupportedOperationException()
            }

            else -> return
        }
    }

    override fun onKeyChanged(bs: ByteArray?, lh: SessionIdentity) {}

    override fun createSocketAdapter(socket: SSLSocket): SocketAdapter {
        return AlpnPlatformAdapter(0)
    }

    // Glide's GIF bytes transcoder: the drawable's buffer as bytes. GifDrawable.getBuffer and
    // ByteBufferUtil.toBytes are Glide's public calls for what R8 inlined on its private fields (the
    // decoder's data, the shared array, a safe-array view).
    override fun transform(yt: Message, z: Options): Message {
        // asReadOnlyBuffer shares the bytes but keeps its own position, so copying them out leaves
        // the drawable's buffer position untouched.
        val buffer = (yt.get() as GifDrawable).buffer.asReadOnlyBuffer()
        return ByteMessage(ByteBufferUtil.toBytes(buffer))
    }

    override fun onData(bs: ByteArray?) {}

    companion object {

        suspend fun invokeEach(
            d: ProviderStub,
            list: List<*>,
            h: StoreInitializer
        ) {
            // list1 starts empty and is wrapped in WorkBatch with list before h.updateData runs;
            // whatever list1 holds afterwards is run in order.
            val list1 = mutableListOf<Any?>()
            val r1 = WorkBatch(list, list1, null)
            h.updateData(r1)
            val d1 = GenderHolder()
            list1.forEach {
                it as suspend () -> Unit
                // Every block runs even if earlier ones throw. The first Throwable is kept, later
                // ones are attached to it as suppressed, and it is rethrown once all have run. An
                // entry that is not a suspend lambda fails its cast outside this try and stops the
                // loop.
                try {
                    it()
                } catch (th: Throwable) {
                    if (d1.error == null) {
                        d1.error = th
                    } else {
                        BackpressureHelper.addSuppressed(d1.error!!, th)
                    }
                }
            }
            d1.error?.let { throw it }
        }

        fun toPathFromString(s: String, z: Boolean): Path {
            // The string is written as UTF-8 into a fresh WriteBuffer, which PathFactory.toPath
            // turns into a Path with z passed through.
            return PathFactory.toPath(WriteBuffer().apply { writeUtf8(s) }, z)
        }

        fun fileToPath(file: File): Path {
            // Uses File.toString, which is the path as the File was built, with false for the
            // flag.
            return toPathFromString(file.toString(), false)
        }
    }
}
