package app.core

/** Stand-in: R8's name of gRPC's ConnectivityStateInfo; a_4 is its state. */
class KJ(@JvmField val a_4: JJ)
