package app.core

import coil.key.Keyer
import coil.request.Options

/** R8's name of Coil's Keyer; a is key. */
typealias yz0 = Keyer<*>

@Suppress("UNCHECKED_CAST")
fun Keyer<*>.a(data: Any, options: Options): String? = (this as Keyer<Any>).key(data, options)
