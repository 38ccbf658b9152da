@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.core

// R8's names of the served libraries' classes that UiCallbackLambda's cases take.

/** Compose text's font family, weight, style and synthesis (kind 0: a paragraph's typeface resolver). */
typealias Ae0 = androidx.compose.ui.text.font.FontFamily
typealias ef0 = androidx.compose.ui.text.font.FontWeight
typealias af0 = androidx.compose.ui.text.font.FontStyle
typealias bf0 = androidx.compose.ui.text.font.FontSynthesis

/** Compose text's Android paragraph intrinsics, whose typefaces kind 0 resolves. */
typealias f8 = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/** androidx.sqlite's query and framework program (kind 2: the query's cursor factory binds its arguments). */
typealias PP1 = androidx.sqlite.db.SupportSQLiteQuery
typealias Uh0 = androidx.sqlite.db.framework.FrameworkSQLiteProgram

/** Compose's Composer (as `XH`). */
typealias RH = androidx.compose.runtime.Composer

/** coil's sub-composed image scope and its error state (kind 3: an image's error slot). */
typealias vp1 = coil.compose.SubcomposeAsyncImageScope
typealias tg = coil.compose.AsyncImagePainter.State.Error

/** Compose's content scale. */
typealias kM = androidx.compose.ui.layout.ContentScale

/** A lazy list's item scope (kind 4: `item { }`'s content as an indexed item). */
typealias hB0 = androidx.compose.foundation.lazy.LazyItemScope

/** The wake-word sheet's list adapter (`common.WakeWordAdapter`), whose `D` is its fragment. */
typealias WakeWordChatFragment = ChatAdapter

val WakeWordChatFragment.D: androidx.fragment.app.Fragment? get() = getChatFragment()

val af0.a: Int get() = value
val bf0.a: Int get() = value

fun PP1.n(program: androidx.sqlite.db.SupportSQLiteProgram) = bindTo(program)

/** Composer's skipping, skipToGroupEnd and changed. */
fun XH.F(): Boolean = skipping
fun XH.U() = skipToGroupEnd()
fun XH.g(value: Any?): Boolean = changed(value)
