package app.core

/**
 * Stand-in: R8's name of gRPC's round-robin load balancer, as far as its subchannel listener reads it: d its
 * helper (w refreshes name resolution), e the subchannels by address, r a subchannel's state, s the
 * balancing-state update.
 */
abstract class aw1(@JvmField val d: Helper) {
    interface Helper {
        fun w()
    }

    class Ref(@JvmField var a: Any?)

    @JvmField
    val e: MutableMap<v40, pF0> = HashMap()

    abstract fun s()

    companion object {
        @JvmStatic
        fun r(subchannel: pF0): Ref = subchannel.g
    }
}
