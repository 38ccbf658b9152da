package app.core

import coil.request.Options

/** R8's name of Coil's Options; d is its size. */
typealias B81 = Options

val Options.d get() = size
