package app.core

import coil.size.Size

/** R8's name of Coil's Size: c the original size, a_4 its width, b its height. */
typealias VH1 = Size

val Size.Companion.c get() = Size.ORIGINAL
val Size.a_4 get() = width
val Size.b get() = height
