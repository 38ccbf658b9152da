package app.core

/** R8's name of Coil's DataSource. */
typealias kR = coil.decode.DataSource
