package app.core

/** Stand-in: R8's name of gRPC's SubchannelStateListener: h is onSubchannelState. */
interface qF0 {
    fun h(stateInfo: KJ)
}
