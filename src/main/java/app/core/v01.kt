@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.collection.MutableVector

/** R8's name of Compose's MutableVector: a_4 its content, c its size. */
typealias v01 = MutableVector<*>

/** An empty vector over [content]. */
fun <T> v01(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)

val <T> MutableVector<T>.a_4: Array<T?> get() = content
val <T> MutableVector<T>.c: Int get() = size
