/*
 * Holds a kind code and two untyped slots, `primary` and `secondary`, and serves many unrelated
 * jobs with them. Each constructor sets the kind and fills the slots, and each method casts the
 * slots to the types it needs. Calling a method on an instance built by a constructor for another
 * job therefore fails with a ClassCastException. The jobs include forwarding stream callbacks,
 * tracking load-balancer subchannel state, computing and validating image memory-cache keys,
 * holding gradient stops, opening and closing HTTP streams, dispatching push intents and
 * pre-escaping JSON strings.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

class DispatchHolder : w00, It1, TF, Lt, qF0, XG1, D61, Zh2 {
    /**
     * Set once by the constructor; only `onError` (6) and `toString` (18, 19) branch on it, and
     * every other method trusts the slot contents instead.
     */
    val kind: Int
    /**
     * What this slot holds depends on the constructor; the four-argument constructor fills it from
     * its second value argument, reversed from the `(first, type, second)` constructor.
     */
    var primary: Any? = null
    var secondary: Any? = null

    override fun b() {
        (primary as TF).b()
    }

    /**
     * The side callback from `secondary` runs before the value reaches `primary`; if it throws,
     * the value is dropped and the error goes to `onError` instead.
     */
    override fun c(obj: Any?) {
        val xg1 = primary as XG1
        try {
            ((secondary as TG1).c as EK).e(obj)
        } catch (th: Throwable) {
            yj0.z(th)
            xg1.onError(th)
            return
        }
        xg1.c(obj)
    }

    override fun d(ry: RY?) {
        (primary as XG1).d(ry)
    }

    /**
     * Passes the coroutine-suspended marker back untouched so the caller suspends; any other
     * result from the delegate is replaced by `d12.a`.
     */
    override fun e(w: w01, di: di0, wm: WM): Any? {
        val z5 = Z5(this, di, null, 1)
        val obj = (secondary as b6).e(w, z5, wm)
        if (obj === fO.COROUTINE_SUSPENDED) {
            return obj
        }
        return d12.a
    }

    override fun f(sy: SY?) {
        (primary as TF).f(sy)
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(ds1: DS1?) {
        ((secondary as K21).c as MutableMap<Any?, Any?>).remove(primary as ES1)
    }

    /**
     * Updates are applied only while this subchannel is still the one registered in the balancer's
     * map for its address; updates from a replaced subchannel are ignored.
     */
    override fun h(stateInfo: KJ) {
        val balancer = secondary as aw1
        val subchannels = balancer.e
        val subchannel = primary as pF0
        val address = subchannel.a()
        if (subchannels.get(v40(address.a_4, Dh.b)) === subchannel) {
            val state = stateInfo.a_4
            val failure = JJ.TRANSIENT_FAILURE
            val idle = JJ.IDLE
            // TRANSIENT_FAILURE and IDLE both trigger `balancer.d.w()`, and IDLE also calls `f()`
            // on the subchannel.
            if (state == failure || state == idle) {
                balancer.d.w()
            }
            val newState = stateInfo.a_4
            if (newState == idle) {
                subchannel.f()
            }
            val subchannelData = aw1.r(subchannel)
            // A failed subchannel only leaves that state once it is ready again
            if (!(subchannelData.a as KJ).a_4.equals(failure) ||
                !newState.equals(JJ.CONNECTING) && !newState.equals(idle)
            ) {
                subchannelData.a = stateInfo
                balancer.s()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun j(ih2: ih2?): eR1 {
        val copy = (primary as eR1).D()
        val key = secondary as String
        copy.I(key, ih2)
        (copy.d as HashMap<Any?, Any?>)[key] = true
        return copy
    }

    override fun m(obj: Any?, file: File?, z: z81?): Boolean {
        // Unwraps the bitmap from the drawable, pairs it with the pool in `primary`, and hands the
        // result to the `It1` in `secondary`.
        val bitmap = ((obj as yt1).get() as BitmapDrawable).bitmap
        val pool = primary as xp
        val resource = yp(pool, bitmap)
        return (secondary as It1).m(resource, file, z)
    }

    @Suppress("UNCHECKED_CAST")
    fun computeCacheKey(request: cs0, data: Any, options: B81, listener: K40?): JS0? {
        val memoryCacheKey = request.e
        if (memoryCacheKey != null) {
            return memoryCacheKey
        }
        val keyers = (primary as mp1).g.c
        val size = keyers.size
        var i = 0
        var key: String?
        while (true) {
            if (i >= size) {
                key = null
                break
            }
            val entry = keyers.get(i) as uc1
            val keyer = entry.a_4 as yz0
            if ((entry.b as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.a(data, options)
                if (key != null) {
                    break
                }
            }
            i++
        }
        if (key == null) {
            return null
        }
        val parameters = request.D.a_4
        val emptyExtras = o30.a_4 as Map<String, String>
        val map: Map<String, String>
        if (parameters.isEmpty()) {
            map = emptyExtras
        } else {
            map = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                dK1.v(iterator.next().value)
                throw NullPointerException()
            }
        }
        val transformations = request.l
        // With no transformations and no parameters, the shared empty map is reused rather than a
        // copy.
        if (transformations.isEmpty() && map.isEmpty()) {
            return JS0(key, emptyExtras)
        }
        val extras = AM0.K(map)
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                dK1.v(transformations.get(0))
                throw NullPointerException()
            }
            // With transformations, the requested size is added to the key, so the same data at
            // different sizes gets different keys.
            extras.put("coil#transformation_size", options.d.toString())
        }
        return JS0(key, extras)
    }

    override fun o(zt: zt?, th: Throwable?) {
        (secondary as NS).a.execute(ei(this, primary as Lt, th, 3))
    }

    override fun onError(e: Throwable) {
        when (kind) {
            6 -> {
                // Kind 6 filters errors with the predicate. A match completes the downstream
                // normally through `b()`, and a non-match forwards the error. If the predicate
                // throws, both throwables are combined with `fI`.
                val downstream = primary as TF
                val test = try {
                    ((secondary as IF).c as Si1).test(e)
                } catch (th: Throwable) {
                    ui0.J(th)
                    downstream.onError(fI(e, th))
                    return
                }
                if (test) {
                    downstream.b()
                } else {
                    downstream.onError(e)
                }
            }

            else -> (primary as XG1).onError(e)
        }
    }

    override fun r(z: z81?): Int {
        return (secondary as It1).r(z)
    }

    override fun w(zt: zt?, cu: cu1?) {
        (secondary as NS).a.execute(ei(this, primary as Lt, cu, 2))
    }

    constructor(type: Int, first: Any?, second: Any?, z: Boolean) {
        kind = type
        secondary = first
        primary = second
    }

    constructor(type: Int, z: Boolean) {
        kind = type
    }

    constructor(first: Any?, type: Int, second: Any?) {
        kind = type
        primary = first
        secondary = second
    }

    /**
     * Kind 24 gets a 16-slot reference array plus a ReferenceQueue; every other kind gets a
     * 16-slot `CA0` array.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            24 -> {
                primary = v01(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            else -> primary = v01(arrayOfNulls<CA0>(16))
        }
    }

    constructor(view: View) {
        kind = 0
        primary = view
        // `secondary` is the `XA0` that `getInputMethodManager` later reads with `.value`.
        secondary = bw0.N(zC0.NONE, DispatchLambda(26, this))
        if (Build.VERSION.SDK_INT >= 30) {
            PJ1(19, view).c = view
        }
    }

    constructor(b6: b6) {
        kind = 2
        secondary = b6
        primary = a6(1, b6)
    }

    constructor(callback: y81, c: KO1) {
        kind = 3
        // The holder gets the callback before being registered with it through `lP0`, so it is
        // filled in if the callback calls back at once.
        val kn = kn1()
        kn.a = callback
        callback.a(lP0(10, kn))
        primary = kn
        secondary = c
    }

    constructor(c: Hj1) {
        kind = 18
        secondary = c
    }

    constructor(source: tW) {
        kind = 19
        // Kind 19 is the form that `toString` prints as a request with its URL.
        primary = source.b as Jp0
        secondary = hR(source.c as Sj0)
    }

    constructor(context: Context, type: Int) {
        kind = type
        when (type) {
            9 -> {
                primary = context
                secondary = null
            }

            else -> {
                primary = context
                // Every kind except 9 also gets the `hf(2)` executor, which `processPushIntent`
                // uses to start work.
                secondary = hf(2)
            }
        }
    }

    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        // Colors and positions are copied index by index. `positions` must be at least as long as
        // `colors`, and the elements must be Int and Float respectively.
        kind = 11
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    constructor(startColor: Int, endColor: Int) {
        kind = 11
        primary = intArrayOf(startColor, endColor)
        // Two stops are placed at the ends: start at 0.0 and end at 1.0.
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 11
        primary = intArrayOf(startColor, centerColor, endColor)
        // Three evenly spaced stops: 0.0, 0.5 and 1.0.
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    override fun toString(): String {
        return when (kind) {
            18 -> {
                val matrix = primary as RJ1?
                var s = "[ "
                if (matrix != null) {
                    // Prints exactly nine entries of `h`; the loop is skipped when `primary` is
                    // null.
                    for (i in 0 until 9) {
                        s = TH.u(s).append((primary as RJ1).h[i]).append(" ").toString()
                    }
                }
                D11.r(s, "] ").append(primary as RJ1?).toString()
            }

            19 -> {
                "Request{url=" + (primary as Jp0) + "}"
            }

            else -> super.toString()
        }
    }

    constructor(cr: Cr1, iArr: IntArray) {
        kind = 16
        primary = Vs0.v(cr)
        secondary = iArr
    }

    constructor(sSLSession: SSLSession) {
        kind = 12
        sSLSession.getCipherSuite()
        val localCertificates = sSLSession.getLocalCertificates()
        var certificate: Certificate? = null
        val localCertificate = if (localCertificates != null) localCertificates[0] else null
        // A peer that has not been verified makes `getPeerCertificates` throw; this is logged at
        // FINE and `secondary` stays null. `primary` takes the first local certificate, or null if
        // there are none.
        try {
            val peerCertificates = sSLSession.getPeerCertificates()
            if (peerCertificates != null) {
                certificate = peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            wv0.d.log(
                Level.FINE,
                "Peer cert not available for peerHost=" + sSLSession.getPeerHost(),
                e
            )
        }
        primary = localCertificate
        secondary = certificate
    }

    companion object {
        @JvmField
        var instance: Gb2? = null

        @JvmField
        val LOCK = Any()

        @JvmStatic
        fun dispatchIntent(context: Context, intent: Intent, foreground: Boolean): ft2 {
            val gb2 = synchronized(LOCK) {
                if (instance == null) {
                    instance = Gb2(context)
                }
                instance!!
            }
            // For foreground intents, the returned task completes at once with -1 and does not
            // wait for delivery. Background intents return the delivery task continued on a fresh
            // `hf(2)` with `XX(14)`.
            if (foreground) {
                if (lD1.I().M(context)) {
                    z82.c(context, gb2, intent)
                } else {
                    gb2.b(intent)
                }
                return Cm2.y(-1)
            }
            return gb2.b(intent).d(hf(2), XX(14))
        }

        @JvmStatic
        fun detachTree(node: CA0) {
            // Depth-first: each node gets `j()` and has `j0` cleared before its children are
            // visited, and recursion depth equals tree depth. A node with no children stops the
            // recursion.
            node.j()
            var i = 0
            node.j0 = false
            val children = node.L()
            val count = children.c
            if (count > 0) {
                val content = children.a_4
                do {
                    detachTree(content[i] as CA0)
                } while (++i < count)
            }
        }

        @JvmStatic
        fun createDrawResult(
            pp: pp1?,
            request: cs0,
            key: JS0,
            cached: LS0
        ): iP1 {
            val resources: Resources = request.a_4.resources
            val drawable = BitmapDrawable(resources, cached.a_4)
            val extras = cached.b
            // The safe casts make a missing or wrongly typed extra become a null disk key or a
            // false sampled flag.
            val diskCacheKey = extras.get("coil#disk_cache_key") as? String
            val isSampled = extras.get("coil#is_sampled") as? Boolean ?: false
            l.a_4
            // True only for a non-null `pp` whose `g` is set.
            val isPlaceholderCached = pp is pp1 && pp.g
            return iP1(
                drawable,
                request,
                kR.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }

        @JvmStatic
        fun escapeJsonStrings(vararg strArr: String): DispatchHolder {
            try {
                val bsArr = arrayOfNulls<Bs>(strArr.size)
                val buffer = wr()
                for (i in strArr.indices) {
                    val str = strArr[i]
                    val replacements = Cy0.e
                    // Each option is written as a quoted JSON string, escaping as needed
                    buffer.U0(34)
                    val length = str.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = str[j]
                        val replacement: String
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else if (ch == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        if (last < j) {
                            buffer.Z0(last, j, str)
                        }
                        buffer.a1(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        buffer.Z0(last, length, str)
                    }
                    buffer.U0(34)
                    buffer.readByte()
                    bsArr[i] = buffer.i(buffer.b)
                }
                return DispatchHolder(
                    strArr.clone(),
                    13,
                    ER.A(bsArr)
                )
            } catch (e: IOException) {
                // The in-memory buffer is not expected to throw, so an IOException is rethrown as
                // an AssertionError.
                throw AssertionError(e)
            }
        }
    }

    fun dispatchResult(pe0: Pe0) {
        val result = pe0.b
        val handler = secondary as Handler
        val callback = primary as tv0
        // A result of 0 posts `A11` carrying `pe0.a`; any other value posts `t1` with that code.
        // Both are posted through the handler in `secondary`.
        if (result == 0) {
            handler.post(
                A11(
                    24,
                    callback,
                    pe0.a,
                    false
                )
            )
        } else {
            handler.post(
                t1(
                    result,
                    4,
                    callback
                )
            )
        }
    }

    /**
     * Returns null when memory-cache reads are off for the request. Otherwise, it checks
     * `caches.a` before `caches.b` and returns the hit only if it still fits the requested size.
     */
    fun findCachedResult(
        request: cs0,
        key: JS0,
        size: VH1,
        scale: Bz1
    ): LS0? {
        if (!request.t.a_4) {
            return null
        }
        val caches = (primary as mp1).c.value as qp1?
        val cached: LS0?
        if (caches != null) {
            cached = caches.a.b(key) ?: caches.b.b(key)
        } else {
            cached = null
        }
        if (cached != null) {
            val bitmap = cached.a_4
            // A bitmap with no config is checked as ARGB_8888.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            val isValid: Boolean
            if (St0.g0(request, config)) {
                val isSampled = cached.b.get("coil#is_sampled") as? Boolean ?: false
                // For `VH1.c`, only a bitmap that was not sampled is accepted.
                if (size == VH1.c) {
                    isValid = !isSampled
                } else {
                    val transformationSize = key.b.get("coil#transformation_size") as String?
                    if (transformationSize != null) {
                        // A key built with transformations stores the size, so it must match
                        // `size.toString()` exactly.
                        isValid = transformationSize == size.toString()
                    } else {
                        isValid = run {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.a_4
                            // A dimension that is not an `aY` counts as Int.MAX_VALUE, which the
                            // exact-size check treats as unbounded.
                            val dstWidth = if (widthDimension is aY) widthDimension.j else Int.MAX_VALUE
                            val heightDimension = size.b
                            val dstHeight = if (heightDimension is aY) heightDimension.j else Int.MAX_VALUE
                            val multiplier = FO.i(width, height, dstWidth, dstHeight, scale)
                            val allowInexactSize = j.a(request)
                            if (allowInexactSize) {
                                // The multiplier is capped at 1.0, so only shrinking is checked.
                                // Example: a 200x100 bitmap, multiplier 0.5 and dstWidth 100 gives
                                // |100 - 100| = 0 ≤ 1, so it is accepted.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                if (Math.abs(dstWidth - width * downsampleMultiplier) <= 1.0 ||
                                    Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0
                                ) {
                                    return@run true
                                }
                            } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - width) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)
                            ) {
                                return@run true
                            }
                            // Otherwise, the hit is rejected when exact size is required and the
                            // multiplier is not 1, or when a sampled bitmap would need upscaling.
                            !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                        }
                    }
                }
            } else {
                isValid = false
            }
            if (isValid) {
                return cached
            }
        }
        return null
    }

    fun closeConnection() {
        val httpURLConnection = primary as HttpURLConnection?
        try {
            val inputStream = secondary as InputStream?
            if (inputStream != null) {
                inputStream.close()
            }
        } catch (e: IOException) {
            QQ.N("HttpUrlConnectionNetworkClient: Error when closing http input stream: " + e.message, e)
        }
        if (httpURLConnection != null) {
            httpURLConnection.disconnect()
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        return (secondary as XA0).value as InputMethodManager
    }

    fun postTo(o: o42) {
        // Does nothing when no handler is set.
        val handler = primary as Handler?
        handler?.post(
            xR0(
                this,
                17,
                o
            )
        )
    }

    fun processPushIntent(intent: Intent): ft2 {
        val task: ft2
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        if (stringExtra != null) {
            // The base64 payload is decoded with flags 0 into a byte-array "rawData" extra, and
            // the encoded extra is removed.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val atLeastO = gj2.E()
        val context = primary as Context
        val mustBind = atLeastO && context.getApplicationInfo().targetSdkVersion >= 26
        val isForeground = (intent.flags and 268435456) != 0
        // Unless binding is required and the intent is not foreground, the start runs on the
        // executor in `secondary` and is continued with `t70`; otherwise the intent goes through
        // `dispatchIntent`.
        if (!mustBind || isForeground) {
            val start = nR(context, 2, intent)
            val executor = secondary as hf
            val started = Cm2.q(executor, start)
            task = started.j(executor, t70(0, context, intent, isForeground))
        } else {
            task = dispatchIntent(context, intent, isForeground)
        }
        return task
    }

    @Throws(IOException::class)
    fun openStream(str: String): InputStream {
        val openConnection = URL(str).openConnection()
        val httpURLConnection = openConnection as HttpURLConnection
        // Both timeouts are 20000 ms.
        httpURLConnection.readTimeout = 20000
        httpURLConnection.connectTimeout = 20000
        // Stored before the response code is read, so `closeConnection` can disconnect even after
        // this method throws.
        primary = httpURLConnection
        val responseCode = httpURLConnection.responseCode
        // Only 200 counts as success; codes such as 204 or 206 still throw.
        if (responseCode == 200) {
            val inputStream = httpURLConnection.inputStream
            secondary = inputStream
            return inputStream
        }
        val message = dK1.q(responseCode, "Bad response: ")
        // 404 maps to FileNotFoundException, 503 to `nr2`, and anything else to IOException.
        if (responseCode == 404) {
            throw FileNotFoundException(message)
        } else if (responseCode == 503) {
            throw nr2(message)
        } else {
            throw IOException(message)
        }
    }

    fun notifyOnHandler(fSVar: fS) {
        // The empty block waits until no other thread holds the monitor of `fSVar` before posting.
        synchronized(fSVar) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(k42(this, fSVar, 1))
        }
    }

    fun writeMarkerFile() {
        val name = primary as String
        try {
            val fileStore = secondary as H80
            // Creates an empty file named by `primary` in the directory `secondary.c`. An existing
            // file is left as is, and an IOException is logged rather than thrown.
            File(fileStore.c as File, name).createNewFile()
        } catch (e: IOException) {
            io.sentry.android.core.r.d(
                "FirebaseCrashlytics",
                "Error creating marker: " + name,
                e
            )
        }
    }
}
