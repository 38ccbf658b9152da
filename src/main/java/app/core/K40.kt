package app.core

/** R8's name of Coil's EventListener. */
typealias K40 = coil.EventListener
