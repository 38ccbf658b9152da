@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.foundation.MarqueeInternals
import androidx.compose.foundation.gestures.ScrollableInternals
import androidx.compose.runtime.PendingInternals
import androidx.compose.runtime.RecomposerInternals
import androidx.compose.runtime.saveable.SaveableInternals
import androidx.paging.PagingInternals
import okio.openZip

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
                // The measure pass's layout-children block: the children's place order cleared, the
                // children placed, the ones whose order changed invalidated. The served delegate keeps the
                // block and the fields it sets private, and runs it from layoutChildren() while a layout is
                // pending.
                (this.captured as JA0).layoutChildren()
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
                Pc2.N(dJ.k(viewModel), null, null, StopTranscriptionCoroutine(viewModel, null), 3)
                return Unit
            }

            5 -> {
                // The marquee's animation target: null while the content fits or the node waits for
                // focus, else the content width plus the spacing. The served node keeps its widths, focus
                // and spacing private: its own lambda, through a door (stubs/).
                return MarqueeInternals.animationTarget(this.captured)
            }

            6 -> {
                (this.captured as MemorySavedDataFragment).requireActivity().onBackPressed()
                return Unit
            }

            7 -> {
                // The providers' updates: each consumer of a changed modifier local updated once. The
                // served manager keeps its lists and its update private, and runs them from triggerUpdates().
                (this.captured as uX0).triggerUpdates()
                return Unit
            }

            8 -> {
                // The first cached page event if it is a REFRESH insert, else null. Paging keeps the cached
                // events private to its package: its own lambda, through a door (stubs/).
                return PagingInternals.cachedRefreshEvent(this.captured)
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

            // The dispatcher's scope: Compose's own (r21) or the app's copy, NestedFlingConnector.
            10 -> return if (this.captured is NestedFlingConnector) this.captured.scope else (this.captured as r21).c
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
                // Unit into the presenter's pages-updated flow, which paging keeps private: its own
                // listener, through a door (stubs/).
                PagingInternals.pagesUpdated(this.captured)
                return Unit
            }

            17 -> {
                // The pending group's key infos by joined key: the first entry for a key stored as itself,
                // later ones gathered in a list. The served Pending is private to its file; its own key
                // map, which this block makes on first read, through a door (stubs/).
                return PendingInternals.keyMap(this.captured)
            }

            18 -> {
                // True only when the parent's coordinates exist and are attached, and popupContentSize
                // is set: the served PopupLayout's canCalculatePosition, which keeps the coordinates private.
                return (this.captured as si1).canCalculatePosition
            }

            19 -> {
                val viewModel = (this.captured as ProfileFragment).viewModel
                Pc2.N(dJ.k(viewModel), null, null, DeleteAccountTask(viewModel, null), 3)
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
                // A new frame awaiter: the state derived under the recomposer's lock, a CancellationException
                // at or below ShuttingDown, the awaiter resumed after the lock is released. The served
                // recomposer keeps its lock, state and close cause private: its own lambda, through a door
                // (stubs/).
                RecomposerInternals.onNewAwaiters(this.captured)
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
                            // okio reads the archive (its end record, zip64 locator and central directory,
                            // each local header before the directory) with its own zip reader, which the
                            // served okio keeps internal: its public openZip.
                            val zip = fileSystem.openZip(zipPath.path)
                            root = Pair(zip, Kt1.e)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }

                return dE.F0(directoryRoots, jarRoots)
            }

            25 -> {
                // The holder's value as its saver saves it; IllegalArgumentException while the value is
                // not set. The served holder is private to its package: its own lambda, through a door
                // (stubs/).
                return SaveableInternals.saveValue(this.captured)
            }

            26 -> {
                (this.captured as SavedMusicFragment).requireActivity().onBackPressed()
                return Unit
            }

            27 -> return ON0.p(this.captured as A52)

            28 -> {
                // The default fling's decay made from the node's current density. The served node and its
                // fling behaviour are private to their package: its own lambda, through a door (stubs/).
                ScrollableInternals.updateDefaultFlingBehavior(this.captured)
                return Unit
            }

            else -> return this.captured
        }
    }
}
