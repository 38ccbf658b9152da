package app.core

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.services.MusicService
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicFragment
import com.ixnevia.zigap.ui.memory.MemorySavedDataFragment
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Several small lambdas merged into one class: [kind] selects the body and [captured] is the object it works on.
 */
public class SwitchLambda(
    @JvmField public val kind: Int,
    @JvmField public val captured: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each kind casts captured to its own type, so a mismatched captured throws
     * ClassCastException. Kinds run only for effect return Unit, and any kind outside 0 to 28
     * returns captured unchanged.
     */
    public override fun invoke(): Any? {
        when (this.kind) {

            0 -> {
                val delegate = this.captured as JA0
                val layoutDelegate = delegate.m0
                layoutDelegate.k = 0

                val children = layoutDelegate.a.L()
                val childCount = children.c
                if (childCount > 0) {
                    val content = children.a
                    var i = 0

                    do {
                        val child = (content[i] as CA0).A()
                        // The previous h is saved in g before h is reset to MAX_VALUE, so the pass
                        // below can compare g with H().
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        child.t = false
                        // Only k equal to 2 moves to 3; other values stay as they are.
                        if (child.k == 2) {
                            child.k = 3
                        }
                        ++i
                    } while (i < childCount)
                }

                val currentLayoutDelegate = delegate.m0
                val currentChildren = currentLayoutDelegate.a.L()
                val currentCount = currentChildren.c
                if (currentCount > 0) {
                    val content = currentChildren.a
                    var i = 0

                    do {
                        (content[i] as CA0).u().r.u.d = false
                        ++i
                    } while (i < currentCount)
                }

                // All children have d cleared before r0().a() runs; afterwards d is copied into e.
                delegate.f().r0().a()
                val node = currentLayoutDelegate.a
                val placedChildren = node.L()
                val placedCount = placedChildren.c
                if (placedCount > 0) {
                    val content = placedChildren.a
                    var i = 0

                    do {
                        val child = content[i] as CA0
                        // Each child whose saved g differs from H() triggers j0() and O() on the
                        // parent node; one whose H() is still MAX_VALUE also gets n0().
                        if (child.A().g != child.H()) {
                            node.j0()
                            node.O()
                            if (child.H() == Int.MAX_VALUE) {
                                child.A().n0()
                            }
                        }

                        ++i
                    } while (i < placedCount)
                }

                val finalChildren = node.L()
                val finalCount = finalChildren.c
                if (finalCount > 0) {
                    val content = finalChildren.a
                    var i = 0

                    do {
                        val lines = (content[i] as CA0).u().r.u
                        lines.e = lines.d
                        ++i
                    } while (i < finalCount)
                }

                return Unit
            }

            1 -> {
                val layoutDelegate = this.captured as KA0
                layoutDelegate.a().v(layoutDelegate.t)
                return Unit
            }

            2 -> {
                val empty = o30.a
                val source = this.captured as zy1
                return rC0(source, empty)
            }

            3 -> {
                val view = (this.captured as MC0).a
                return BaseInputConnection(view, false)
            }

            4 -> {
                val viewModel = this.captured as MainViewModel
                Pc2.N(dJ.k(viewModel), null, null, MainViewModelTask(viewModel, null), 3)
                return Unit
            }

            5 -> {
                val state = this.captured as UM0
                val offset: Float?
                if (state.r.i() <= state.s.i() || (state.w.value as OM0).a == 1 && !(state.t.value as Boolean)) {
                    offset = null
                } else {
                    val index = state.r.i()
                    offset = (state.C0() + index).toFloat()
                }

                return offset
            }

            6 -> {
                (this.captured as MemorySavedDataFragment).requireActivity().onBackPressed()
                return Unit
            }

            7 -> {
                val manager = this.captured as uX0
                manager.f = false

                // A set, so a node reached from several entries gets B0() only once.
                val nodes = HashSet<om>()
                val layoutNodes = manager.d
                val layoutCount = layoutNodes.c
                val layoutFlags = manager.e
                if (layoutCount > 0) {
                    val content = layoutNodes.a
                    var i = 0

                    do {
                        val layoutNode = content[i] as CA0
                        // d and e are parallel lists: entry i of e holds the flags for entry i of
                        // d; b and c pair up the same way.
                        val flags = layoutFlags.a[i] as dn1
                        val target = layoutNode.w.f as rX0
                        // Only targets whose m is true are passed to uX0.b.
                        if (target.m) {
                            uX0.b(target, flags, nodes)
                        }

                        ++i
                    } while (i < layoutCount)
                }

                // Both pairs of lists are emptied before any B0() call runs.
                layoutNodes.i()
                layoutFlags.i()
                val targetNodes = manager.b
                val targetCount = targetNodes.c
                val targetFlags = manager.c
                if (targetCount > 0) {
                    val content = targetNodes.a
                    var i = 0

                    do {
                        val target: rX0 = content[i] as om
                        val flags = targetFlags.a[i] as dn1
                        if (target.m) {
                            uX0.b(target, flags, nodes)
                        }

                        ++i
                    } while (i < targetCount)
                }

                targetNodes.i()
                targetFlags.i()

                for (node in nodes) {
                    node.B0()
                }

                return Unit
            }

            8 -> {
                val event = dE.u0((((this.captured as HY0).b.b as Nh0).c as Ya0).b()) as Fa1?
                if (event != null && event is Da1) {
                    val refresh = FF0.REFRESH
                    // Anything but a Da1 whose a is REFRESH yields null.
                    if (event.a == refresh) {
                        return event
                    }
                }
                return null
            }

            9 -> {
                val context: Context = this.captured as MusicService
                // The player is built only while PlayerHolder.player is null; later calls return
                // that same instance, which the !! below relies on.
                if (PlayerHolder.player == null) {
                    val audioAttributes = Gh(2, 0, 1, 1, 0)
                    val applicationContext = context.applicationContext
                    val builder = Q50(applicationContext)
                    builder.b(audioAttributes)
                    builder.c()
                    Qr.y(!builder.y)
                    builder.m = 2
                    PlayerHolder.player = builder.a()
                }

                return PlayerHolder.player!!
            }

            10 -> return (this.captured as r21).c
            11 -> return (this.captured as u21).z0()
            12 -> {
                val child = (this.captured as G31).o
                if (child != null) {
                    child.Q0()
                }

                return Unit
            }

            13 -> {
                (this.captured as OnboardingBottomSheetFragment).dismiss()
                return Unit
            }

            14 -> {
                val fragment = this.captured as OrderFragment
                // With no selected method the literal text "null" is sent as purchaseType.
                val purchaseType = fragment.viewModel.selectedPaymentMethod?.purchaseType ?: "null"

                val params = arrayOf(Pair("purchaseType", purchaseType), Pair("publisher", "direct"))
                val event = AdTraceEvent("EVENT_TOKEN")

                for (i in 0 until 2) {
                    val param = params[i]
                    event.addCallbackParameter(param.first, param.second)
                }

                // Both tracking calls run before the branch below, for every purchase type
                // including unknown ones.
                AdTrace.trackEvent(event)
                val bundle = Bundle()
                bundle.putString("purchaseType", fragment.viewModel.selectedPaymentMethod?.purchaseType ?: "null")
                bundle.putString("publisher", "direct")
                val analytics = AnalyticsHolder.firebaseAnalytics
                // Skipped when AnalyticsHolder.firebaseAnalytics has not been set.
                if (analytics != null) {
                    analytics.logEvent("pay_button", bundle)
                }

                when (fragment.viewModel.selectedPaymentMethod?.purchaseType) {
                    "Inapp" -> {
                        val sku = fragment.viewModel.sku
                        fragment.requireActivity()
                        val href = fragment.viewModel.selectedPaymentMethod?.links?.firstOrNull()?.href
                        if (href != null) {
                            val slash = XN1.B0(href, "/", 6)
                            if (slash != -1) {
                                href.substring(slash + 1, href.length)
                            }
                        }
                    }

                    "Bank" -> {
                        val links = fragment.viewModel.selectedPaymentMethod?.links
                        if (links != null) {
                            val redirectLinks = ArrayList<Link>()

                            for (link in links) {
                                // Only links whose rel is exactly "redirectbank" qualify and only
                                // the first is used; with none, nothing happens.
                                if (link.rel == "redirectbank") {
                                    redirectLinks.add(link)
                                }
                            }

                            val href = redirectLinks.firstOrNull()?.href
                            if (href != null) {
                                // bindFlow(null) runs before the redirect starts.
                                fragment.bindFlow(null)
                                fragment.viewModel.redirectToBank(href)
                            }
                        }
                    }

                    else -> {
                        val context = fragment.requireContext()
                        // The LanguageStore text is preferred; the string resource is used when
                        // there is no "payment_type_error" entry or its value is null.
                        val message = (LanguageStore.languages.get("payment_type_error") as Language?)?.value
                            ?: fragment.getString(R.string.payment_type_error)
                        MessageUtils.showMessage(context, message)
                    }
                }

                return Unit
            }

            15 -> {
                val renderer = this.captured as MarkdownRenderer
                val builder = GM0.a(renderer.context)
                val textView = renderer.textView
                builder.H(WP(textView.textSize))
                val context = renderer.context
                builder.H(qv(context))
                builder.H(JM0.h())
                val config = Bx0(mf(textView.textSize))
                config.b = true
                builder.H(Dx0(RH1(config)))
                builder.H(eE0(7))
                return builder.l()
            }

            16 -> {
                val flow = (this.captured as Lg).l
                flow.e(Unit)
                return Unit
            }

            17 -> {
                val pending = this.captured as ze1
                val map = i01(pending.a.size)
                val keyInfos = pending.a

                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index] as kz0
                    var value: Any? = keyInfo
                    // With b non-null the key combines a and b through cy0; otherwise a alone is
                    // the key.
                    val key: Any = if (keyInfo.b != null) cy0(keyInfo.a, keyInfo.b) else keyInfo.a

                    val slot = map.d(key)
                    // d returns a negative slot for a missing key, and slot.inv() is the insertion
                    // index. Example: -3 gives 2.
                    val isNew = slot < 0
                    val existing: Any? = if (isNew) null else map.c[slot]

                    // The first entry for a key is stored as itself, the second is merged with it
                    // through eE.b0, and once the stored value is a MutableList later entries are
                    // appended to it.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any?>
                            list.add(value)
                            value = list
                        } else {
                            value = eE.b0(existing, value)
                        }
                    }

                    if (isNew) {
                        val insertAt = slot.inv()
                        map.b[insertAt] = key
                        map.c[insertAt] = value
                    } else {
                        map.c[slot] = value
                    }
                }

                return j01(map)
            }

            18 -> {
                val popup = this.captured as si1
                val coordinates = si1.i(popup)
                // True only when coordinates exist, j() holds for them, and popupContentSize is
                // set.
                return (if (coordinates != null && coordinates.j()) coordinates else null) != null && popup.popupContentSize != null
            }

            19 -> {
                val viewModel = (this.captured as ProfileFragment).viewModel
                Pc2.N(dJ.k(viewModel), null, null, ProfileViewModelTask(viewModel, null), 3)
                return Unit
            }

            20 -> {
                (this.captured as BackNavigationFragment).requireActivity().supportFragmentManager.T(1, null)
                return Unit
            }

            21 -> {
                // e must be non-null here and every certificate must be an X509Certificate, or the
                // cast throws.
                val source = (this.captured as cp1).e!!
                val certificates = source.a() as Iterable<*>
                val result = ArrayList<X509Certificate>(fE.e0(certificates, 10))

                @Suppress("UNCHECKED_CAST")
                for (certificate in certificates as Iterable<Certificate>) {
                    result.add(certificate as X509Certificate)
                }

                return result
            }

            22 -> {
                val recomposer = this.captured as Mp1
                // The y() call and the state check happen together under recomposer.b, so a
                // shutdown cannot come between them.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.y()
                    // At or below ShuttingDown the awaiter would never be resumed, so the caller
                    // gets a CancellationException with d as its cause instead of waiting.
                    if ((recomposer.r.value as Gp1) <= Gp1.ShuttingDown) {
                        val cause = recomposer.d
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    awaiter
                }

                // The continuation is resumed only after the lock is released, so whatever it runs
                // does not execute while b is held.
                if (continuation != null) {
                    continuation.i(Unit)
                }

                return Unit
            }

            23 -> return VE1(this.captured as tR)

            24 -> {
                // Roots of the class loader: plain directories first, then the jars holding a manifest.
                val resourceFileSystem = this.captured as Kt1
                val classLoader = resourceFileSystem.b
                val directoryUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<I80, Ed1>>()

                for (url in directoryUrls) {
                    // Only file: URLs can become a File; other protocols add no root.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(resourceFileSystem.c, nD.T(File(url.toURI())))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }

                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<I80, Ed1>>()

                for (url in manifestUrls) {
                    val location = url.toString()
                    var root: Pair<I80, Ed1>? = null
                    // A manifest whose URL does not start with "jar:file:" adds no root.
                    if (eO1.i0(location, "jar:file:", false)) {
                        val separator = XN1.B0(location, "!", 6)
                        if (separator != -1) {
                            // substring(4, separator) drops the leading "jar:" and everything from
                            // "!", leaving a file URI. Example:
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                            val zipPath = nD.T(File(URI.create(location.substring(4, separator))))
                            val fileSystem = resourceFileSystem.c
                            val handle = fileSystem.j(zipPath)
                            val zip = try {
                                // Search backwards for the end of central directory record.
                                var scanOffset = handle.b() - 22
                                // A file shorter than 22 bytes cannot hold even an end record with
                                // an empty comment.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.b())
                                }
                                // The end record is 22 bytes plus a comment of at most 65535
                                // bytes, so the signature can only start within 65536 bytes before
                                // the last possible position, and the scan stops there. Example: a
                                // 100000-byte file starts at 99978 and gives up below 34442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: u40
                                var commentByteCount: Int
                                while (true) {
                                    val source = On2.z(handle.c(scanOffset))
                                    try {
                                        if (source.r0() == 101010256) {
                                            // The 16-bit fields come back signed, so masking with
                                            // 0xffff restores the unsigned value; 0xffff reads as
                                            // 65535, not -1.
                                            val diskNumber = source.v0().toInt() and 0xffff
                                            val centralDirectoryDisk = source.v0().toInt() and 0xffff
                                            val diskEntryCount = (source.v0().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.v0().toInt() and 0xffff).toLong()
                                            // Archives split over several disks are rejected: this
                                            // disk and the central directory disk must both be 0
                                            // and must hold every entry.
                                            if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the four-byte central directory size; only its
                                            // offset is used.
                                            source.skip(4L)
                                            // The offset is an unsigned 32-bit field, kept in a
                                            // Long so values above 2^31 stay positive.
                                            val centralDirectoryOffset = source.r0().toLong() and 0xffffffffL
                                            commentByteCount = source.v0().toInt() and 0xffff
                                            record = u40(commentByteCount, diskEntryCount, centralDirectoryOffset)
                                            source.b(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator just before the record replaces its counts and offsets.
                                val locatorOffset = scanOffset - 20
                                // The locator is 20 bytes long and sits right before the end
                                // record; without one, the 16- and 32-bit values read above stay
                                // in use.
                                if (locatorOffset > 0L) {
                                    val locator = On2.z(handle.c(locatorOffset))
                                    try {
                                        if (locator.r0() == 117853008) {
                                            val eocdDisk = locator.r0()
                                            val zip64EocdOffset = locator.y0()
                                            // Only a single-disk archive is accepted: the disk
                                            // count must be 1 and the zip64 end record must be on
                                            // disk 0.
                                            if (locator.r0() != 1 || eocdDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            val zip64Source = On2.z(handle.c(zip64EocdOffset))
                                            val zip64Record = try {
                                                val signature = zip64Source.r0()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + cw0.J(101075792) + " but was " + cw0.J(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.r0()
                                                val centralDirectoryDisk = zip64Source.r0()
                                                val diskEntryCount = zip64Source.y0()
                                                if (diskEntryCount != zip64Source.y0() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size, as in the
                                                // 32-bit record.
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.y0()
                                                // The zip64 record has no comment length, so the one
                                                // from the 32-bit record is carried over.
                                                u40(commentByteCount, diskEntryCount, centralDirectoryOffset)
                                            } catch (error: Throwable) {
                                                try {
                                                    zip64Source.close()
                                                } catch (closeError: Throwable) {
                                                    // A failure while closing goes to zj0.g together
                                                    // with the first error, and the first error is the
                                                    // one rethrown.
                                                    zj0.g(error, closeError)
                                                }
                                                throw error
                                            }
                                            zip64Source.close()
                                            record = zip64Record
                                        }
                                    } catch (error: Throwable) {
                                        try {
                                            locator.close()
                                        } catch (closeError: Throwable) {
                                            zj0.g(error, closeError)
                                        }
                                        throw error
                                    }
                                    locator.close()
                                }

                                val entries = ArrayList<Lc2>()
                                val centralDirectory = On2.z(handle.c(record.b))
                                try {
                                    val entryCount = record.a
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = cw0.d0(centralDirectory)
                                        // Every local header must lie before the central
                                        // directory; one entry pointing at or past it fails the
                                        // whole archive.
                                        if (entry.h >= record.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that rn1.j rejects are still read, so the stream
                                        // moves on to the next entry, but they are not kept.
                                        if (rn1.j(entry.a)) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                } catch (error: Throwable) {
                                    try {
                                        centralDirectory.close()
                                    } catch (closeError: Throwable) {
                                        zj0.g(error, closeError)
                                    }
                                    throw error
                                }
                                centralDirectory.close()

                                Mc2(zipPath, fileSystem, cw0.k(entries))
                            } catch (error: Throwable) {
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    zj0.g(error, closeError)
                                }
                                throw error
                            }

                            // On success a close failure is ignored, since zip has already been
                            // built from the archive.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            root = Pair(zip, Kt1.e)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }

                return dE.F0(jarRoots, directoryRoots)
            }

            25 -> {
                val holder = this.captured as uy1
                val owner = holder.a
                // d must be set before this runs; otherwise IllegalArgumentException.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return owner.s(holder, value)
            }

            26 -> {
                (this.captured as SavedMusicFragment).requireActivity().onBackPressed()
                return Unit
            }

            27 -> return ON0.p(this.captured as A52)

            28 -> {
                val local = BI.f
                val node = this.captured as fB1
                val value = zj0.n(node, local) as lW
                val wrapper = XK0(value)
                val state = UR(wrapper)
                node.g0.a = state
                return Unit
            }

            else -> return this.captured
        }
    }
}
