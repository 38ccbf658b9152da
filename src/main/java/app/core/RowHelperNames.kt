package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import kotlin.coroutines.CoroutineContext

/*
 * Library and kotlin helpers under the R8 names the chat rows call them by, each handing on to the
 * library's own member.
 */

/** androidx.viewbinding's ViewBindings. */
object SupportUtils {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** Kotlin's Result check, as the paging's error block calls it. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
}

/** androidx.viewbinding's ViewBindings, under the name the video and image rows use. */
object InternalUtils {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}

/** kotlin.collections' list helpers. */
object CollectionHelpers {
    /** The items joined by separator (the contact rows' name parts). */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, mask: Int): String =
        ListUtils.joinToString(items, separator, prefix, postfix, transform, mask)

    @JvmStatic
    fun firstOrNull(list: List<*>?): Any? = list?.firstOrNull()

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun toList(items: Iterable<*>): List<*> = items.toList()

    @JvmStatic
    fun toMutableList(items: Collection<*>): ArrayList<Any?> = ArrayList(items)

    @JvmStatic
    fun contains(items: Iterable<*>, element: Any?): Boolean = items.contains(element)
}

/** A collection as a mutable one (kotlin's TypeIntrinsics.asMutableCollection). */
object CollectionCasts {
    @JvmStatic
    fun asMutableCollection(items: Any?): MutableCollection<Any?> = kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(items)
}


/** ContextCompat's colour state lists. */
object ColorResources {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** colorResource(id): the colour of the composition's context, packed as Compose packs colours. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun resolveColor(composer: androidx.compose.runtime.Composer, id: Int): Long =
        androidx.compose.ui.graphics.Color(
            ContextCompat.getColor(composer.consume(androidx.compose.ui.platform.LocalContext), id)
        ).value.toLong()
}

/** ContextCompat's colour state lists and colours, under the name the music row and the gender picker use. */
object ColorHelper {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** ResourcesCompat's fonts. */
object TypefaceLoader {
    @JvmStatic
    fun load(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}

/** kotlin's equality check (Intrinsics.areEqual). */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** kotlin.text's substring helper. */
object StringUtil {
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: String): String = text.substringAfterLast(delimiter)
}

/** kotlin.text's trim. */
object StringHelpers {
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun removePrefix(text: String, prefix: String): String = text.removePrefix(prefix)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

/** ContextCompat's system services. */
object ER {
    @JvmStatic
    fun <T : Any> v(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)

    /** ContextCompat's colour state list (the recorder sheet's hint icon). */
    @JvmStatic
    fun p(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    /** ContextCompat's colour (the recorder sheet's hint text). */
    @JvmStatic
    fun o(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** A runtime permission's state: 0 when granted. */
    @JvmStatic
    fun k(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** okio's Options.of: the byte strings a reader selects among. */
    @JvmStatic
    fun A(byteStrings: Array<okio.ByteString?>): okio.Options = okio.Options.of(*byteStrings.requireNoNulls())
}

/** A coroutine context joined with another (CoroutineContext.plus). */
object ContextUtils {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}


/** ViewBindings' child lookup, under the media row's name for it. */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}

/** kotlin.io's copy of one stream into another (InputStream.copyTo). */
object Streams {
    @JvmStatic
    fun copy(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)
}
