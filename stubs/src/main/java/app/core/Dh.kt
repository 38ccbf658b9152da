package app.core

/** Stand-in: R8's name of gRPC's Attributes; b is the empty set. */
class Dh private constructor() {
    companion object {
        @JvmField
        val b = Dh()
    }
}
