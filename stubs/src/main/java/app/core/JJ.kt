package app.core

/** Stand-in: R8's name of gRPC's ConnectivityState. */
enum class JJ { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
