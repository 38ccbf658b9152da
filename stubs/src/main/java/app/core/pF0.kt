package app.core

/**
 * Stand-in: R8's name of gRPC's LoadBalancer.Subchannel: a is getAddresses, f requestConnection; g is the
 * state the round-robin balancer keeps for it (gRPC keeps it in the subchannel's attributes).
 */
abstract class pF0 {
    @JvmField
    val g = aw1.Ref(KJ(JJ.IDLE))

    abstract fun a(): v40

    abstract fun f()
}
