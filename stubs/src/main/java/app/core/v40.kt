package app.core

import java.net.SocketAddress

/** Stand-in: R8's name of gRPC's EquivalentAddressGroup: equal when the addresses and attributes are. */
data class v40(@JvmField val a_4: List<SocketAddress>, @JvmField val b: Dh)
