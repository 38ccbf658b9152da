package app.core

import coil.size.Dimension

/** R8's name of Coil's Dimension.Pixels; j is its pixels. */
typealias aY = Dimension.Pixels

val Dimension.Pixels.j get() = px
