package app.core

/** R8's name of a class whose static field the copied Coil code reads for its class set-up alone; the value is not used. */
object l {
    @JvmField
    val a_4: Any = Unit
}
