package app.core

import android.media.MediaCodecInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import javax.net.ssl.SSLSocket
import kotlin.math.roundToInt
import okio.Path.Companion.toPath

/*
 * The supertypes and types that ProviderStub (an R8 grab-bag of library code) names and no other file holds.
 * The interfaces carry only the members ProviderStub overrides, grouped by the library each copies: the
 * media codec list, the dummy DRM (sessions, keys, provisioning, listeners), the extractor output, and the
 * rest (gRPC's executor, OkHttp's Conscrypt socket adapter factory, Compose's crop scale and scroll clip
 * shape, a sample reader). The other names hand on to the served libraries' own types.
 */

typealias TrackOutput = androidx.media3.extractor.TrackOutput
typealias NullTrackOutput = androidx.media3.extractor.DiscardingTrackOutput
typealias DrmRequest = androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
typealias LicenseInfo = androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
typealias CryptoSession = androidx.media3.decoder.CryptoConfig
typealias SocketAdapter = okhttp3.internal.platform.android.SocketAdapter
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias InstallationProvider = com.google.firebase.installations.FirebaseInstallationsApi
typealias Installations = com.google.firebase.installations.FirebaseInstallations
typealias InstallationToken = com.google.firebase.installations.InstallationTokenResult
typealias WriteBuffer = okio.Buffer
typealias Path = okio.Path

/** Glide's transcoded resource under the app's `Transformer` names. */
typealias Message = TransformNode
typealias Options = TransformContext

/** The media codec list: count, entries and the secure-decoder feature checks. */
interface CodecProvider {
    fun getCodecCount(): Int
    fun getCodecInfo(i1: Int): MediaCodecInfo
    fun isSecureDecoderSupported(s: String?, s1: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun supportsFormat(s: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun isReady(): Boolean
}

/** A DRM's sessions. */
interface SessionManager {
    fun openSession(bs: ByteArray?): CryptoSession
    fun closeSession(bs: ByteArray)
    fun createMediaCrypto(): ByteArray
    fun getMaxConcurrentSessions(): Int
}

/** A DRM's keys. */
interface KeyLoader {
    fun createKeyRequest(bs: ByteArray?, list: List<*>?, i1: Int, map: HashMap<*, *>?): DrmRequest
    fun provideKeyResponse(bs: ByteArray, bs1: ByteArray): ByteArray
    fun restoreKeys(s: String?, bs: ByteArray?): Boolean
    fun removeKeys(bs: ByteArray?, bs1: ByteArray?)
    fun getKeyStatus(bs: ByteArray?): Map<*, *>?
}

/** A DRM's provisioning: the request and the response handed back. */
interface LicenseSource {
    fun getLicenseInfo(): LicenseInfo
    fun onData(bs: ByteArray?)
}

/** A DRM's listener and the player a session belongs to. */
interface DrmCallback {
    fun setListener(nv: Canvas3)
    fun onKeyChanged(bs: ByteArray?, lh: SessionIdentity)
}

/** An extractor's output: a track per id, the seek map, and the end of the tracks. */
interface SessionTracker {
    fun createTrackOutput(i1: Int, i2: Int): TrackOutput
    fun close2(jb: SeekMap)
    fun reset()
}

/** The source a configuration bundle comes from. */
interface ConfigSource

/** ProviderStub's remaining library members. */
interface HandlerBase {
    fun handleMessage(h: SourceReader, i1: Int, o: Any?, i2: Int): Int
    fun onDispose()
    fun createExecutor(): ExecutorService
    fun isSocketSupported(socket: SSLSocket): Boolean
    fun createSocketAdapter(socket: SSLSocket): SocketAdapter
    fun calculateScale(l: Long, l1: Long): Long
    fun createDecorationShape(l: Long, a1: LayoutDirection, w: DensityScope): ValueProvider
}

/** The listener a DRM is handed (ProviderStub ignores it). */
class Canvas3

/**
 * Compose's Density under the names its copies use: the density and font scale, and the conversions between dp, sp
 * (packed TextUnits), pixels and packed sizes that PressGestureHandler hands on.
 */
interface DensityScope {
    /** A length in sp as whole pixels (Compose's TextUnit.roundToPx). */
    fun spToPx(value: Float): Int = (value * getFontScale() * getDensity()).roundToInt()

    /** A length in dp as whole pixels (Compose's Dp.roundToPx). */
    fun toPx(value: Float): Int = roundToIntPx(value)

    fun getDensity(): Float

    fun getFontScale(): Float

    /** Dp.roundToPx. */
    fun roundToIntPx(f: Float): Int

    /** Dp.toPx. */
    fun toDp(f: Float): Float

    /** Float.toSp (a packed TextUnit). */
    fun convertFloatToLong(f: Float): Long

    /** Int.toDp. */
    fun convertIntToFloat(i: Int): Float

    /** Float.toDp. */
    fun convertFloatToFloat(f: Float): Float

    /** TextUnit.roundToPx. */
    fun roundLongToInt(l: Long): Int

    /** DpSize.toSize. */
    fun convertSizeToLong(l: Long): Long

    /** TextUnit.toPx. */
    fun convertSizeToFloat(l: Long): Float

    /** Size.toDpSize. */
    fun convertLongToLong(l: Long): Long

    /** TextUnit.toDp. */
    fun convertLongToFloat(l: Long): Float
}

/** Compose's ScaleFactor(scaleX, scaleY): both floats packed in a long, x high. */
object ScaleFactors {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** gRPC's thread factory: daemon threads named by the format and a count. */
object ThreadFactories {
    fun newThreadFactory(nameFormat: String): ThreadFactory =
        com.google.common.util.concurrent.ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build()
}

/** Whether OkHttp's Conscrypt platform can be used. */
object ProviderFlags {
    val available: Boolean
        get() = okhttp3.internal.platform.ConscryptPlatform.isSupported
}

/** okio's path from the text in a buffer. */
object PathFactory {
    fun toPath(buffer: WriteBuffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}

/** Glide's BytesResource: a transcoded resource holding bytes. */
class ByteMessage(private val bytes: ByteArray) : Message {
    override fun get(): Any = bytes
}
