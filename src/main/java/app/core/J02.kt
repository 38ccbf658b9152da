package app.core

/** R8's name of a packed colour's hashCode (Compose's Color.hashCode, the ULong's Long.hashCode). */
object J02 {
    @JvmStatic fun a(color: Long): Int = color.hashCode()
}
